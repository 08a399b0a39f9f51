/*
 * A one-method interface that maps a LocationEditorLambda to a DeleteHandler.
 */
package app.transform;

import app.handler.DeleteHandler;

import app.location.LocationEditorLambda;

public interface Transformer {
    DeleteHandler transform(LocationEditorLambda viewObjective);
}
