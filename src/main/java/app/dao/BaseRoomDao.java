/*
 * An abstract base with no members that combines OpenHelper and androidx.room.c_2.
 */
package app.dao;

import app.db.OpenHelper;

public abstract class BaseRoomDao implements OpenHelper, androidx.room.c_2 {
}
