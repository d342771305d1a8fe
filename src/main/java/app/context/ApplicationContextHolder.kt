/*
 * Keeps only the application context of the given context.
 */
package app.context

import android.content.Context

class ApplicationContextHolder constructor(context: Context) {
    val applicationContext: Context = context.applicationContext
}
