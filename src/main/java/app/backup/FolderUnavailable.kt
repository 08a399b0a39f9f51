/*
 * Wraps a folder name as a FolderState; toString prints Unavailable(folderName=…).
 */
package app.backup

data class FolderUnavailable(val folderName: String) : FolderState {
    override fun toString(): String = "Unavailable(folderName=$folderName)"
}
