package com.belbeto.dispatch.tools

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Uri helpers.
 */
object UriUt {

    /** The display name of a content or file uri, or null when it has none. */
    fun uriToFileName(uri: Uri, context: Context): String? {
        if (uri.scheme == "file") return uri.lastPathSegment
        // Only DISPLAY_NAME is projected, so it is column 0. A null cursor or a cursor with no row
        // falls back to the last path segment.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.lastPathSegment
    }
}
