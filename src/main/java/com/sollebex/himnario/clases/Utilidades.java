/*
 * Declares a public class with no fields or methods.
 */
package com.sollebex.himnario.clases;

public class Utilidades {
}
