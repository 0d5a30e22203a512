/*
 * Maps a TextBox to its text; it serves as the join transform for the full-text string.
 */
package com.ixvivan.ocr

import ocr.TextBox

internal object FullTextLambda : (TextBox) -> String {
    override fun invoke(it: TextBox): String = it.text
}
