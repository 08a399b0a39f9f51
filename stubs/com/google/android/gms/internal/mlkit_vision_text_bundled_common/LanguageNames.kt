// Stands in for R8's names of ML Kit's identified languages, which no library of this build holds
// (SampleScreens.selectLanguageTag reads them; nothing calls it): H5_2 is the list of identified
// languages, l_2 one of them, o() its confidence and p() its language tag.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

typealias H5_2 = Iterable<l_2>

interface l_2 {
    fun o(): Float
    fun p(): String
}
