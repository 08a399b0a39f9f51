/*
 * Wraps a folder name as a FolderState; toString prints Ready(folderName=…).
 */
package app.backup

data class FolderReady(val folderName: String) : FolderState {
    override fun toString(): String = "Ready(folderName=$folderName)"
}
