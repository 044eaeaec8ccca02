package app.util

import android.net.Uri
import java.util.Locale

/**
 * The legal page's address with the device language as its "language" query parameter (as the app opens its
 * other legal pages), e.g. "...?language=en".
 */
fun String.appendLanguageQuery(): String =
    Uri.parse(this).buildUpon().appendQueryParameter("language", Locale.getDefault().language).build().toString()
