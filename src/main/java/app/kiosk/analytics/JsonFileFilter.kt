/*
 * Accepts a file only when its extension is exactly json, whatever variant holds; a null file
 * throws.
 */
package app.kiosk.analytics

import java.io.File
import java.io.FileFilter

class JsonFileFilter(val variant: Int) : FileFilter {
  override fun accept(file: File?): Boolean {
    return when (variant) {
      0 ->  file!!.extension == "json"
      1 ->  file!!.extension == "json"
      else ->  file!!.extension == "json"
    }
  }
}
