/*
 * Subclassing Gson's TypeToken keeps the ForceUpdateConfigEntity type for deserializing remote
 * config JSON.
 */
package tech.torravel.fastingapp.data.remote_config

import com.google.gson.reflect.TypeToken
import tech.torravel.fastingapp.data.remote_config.model.ForceUpdateConfigEntity

class ForceUpdateConfigTypeToken : TypeToken<ForceUpdateConfigEntity>()
