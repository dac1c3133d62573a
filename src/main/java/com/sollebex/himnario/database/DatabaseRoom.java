/*
 * Declares an empty subclass of Room that adds no behavior.
 */
package com.sollebex.himnario.database;

import androidx.room.Room;

public class DatabaseRoom extends Room {
}
