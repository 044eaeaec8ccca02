/*
 * Creates framework SQLite open helpers from the given configuration's name and callback. It
 * builds the config from the supplied Context and sets useNoBackupDirectory and allowDataLoss to
 * true for every helper it creates.
 */
package app.state3

import android.content.Context
import app.common.FrameworkSqliteOpenHelper
import app.database.OpenHelperConfigBuilder
import app.database.SqliteOpenHelper
import app.database.SqliteOpenHelperFactory

internal class ContextOpenHelperFactory(private val context: Context) : SqliteOpenHelperFactory {
    override fun create(configuration: OpenHelperConfigBuilder): SqliteOpenHelper {
        val config = FrameworkSqliteOpenHelper.createConfig(context).run {
            name = configuration.name
            callback = configuration.callback
            useNoBackupDirectory = true
            allowDataLoss = true
            build()
        }
        return FrameworkSqliteOpenHelper().create(config)
    }
}
