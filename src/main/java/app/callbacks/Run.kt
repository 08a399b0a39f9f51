/*
 * Data-class CatalogCallback carrying one action key, compared by that key.
 */
package app.callbacks

data class Run(val actionKey: String) : CatalogCallback
