/*
 * Answers c by converting modelClass through TextNormalizer.toJavaClass and handing the result to
 * ViewModelCreator.create; extras are ignored.
 */
package app.storage

import L6.d_2
import V1.f_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import app.ui4.ViewModelCreator
import app.util.TextNormalizer

object ViewModelFactory : Z_2 {
    override fun c(
        modelClass: d_2, extras: f_2
    ): X_2 {
        return ViewModelCreator.create(TextNormalizer.toJavaClass(modelClass))
    }
}
