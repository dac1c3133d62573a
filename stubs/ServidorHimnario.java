/*
 * Stand-in for the Himnario update server, which can't be had here. It answers only what the app
 * asks of it (GET /Alabanzas/ListadoModificadas) with the hymns of a JSON file, on loopback only.
 * Run: java stubs/ServidorHimnario.java PORT FILE   (e.g. 18085 stubs/alabanzas.json)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ServidorHimnario {

    public static HttpServer iniciar(int puerto, Path archivo) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        servidor.createContext("/Alabanzas/ListadoModificadas", intercambio -> {
            if (!"GET".equals(intercambio.getRequestMethod())) {
                intercambio.sendResponseHeaders(405, -1);
                intercambio.close();
                return;
            }
            byte[] cuerpo = Files.readAllBytes(archivo);
            intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            intercambio.sendResponseHeaders(200, cuerpo.length);
            try (OutputStream salida = intercambio.getResponseBody()) {
                salida.write(cuerpo);
            }
        });
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        iniciar(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Servidor de alabanzas en http://127.0.0.1:" + args[0] + "/ con " + args[1]);
    }
}
