package app.content

import app.sync.SyncEngine

/** The sync engine under the name the rooms page's Add and Save (app.actions2.ActionTask 19 and else) give it. */
typealias ItemContentLambda = SyncEngine
