package app.control

import app.sync.SyncEngine

/** The sync engine under the name the rooms page's room rows (app.actions.ComposeLambda) give it. */
typealias RoomController = SyncEngine
