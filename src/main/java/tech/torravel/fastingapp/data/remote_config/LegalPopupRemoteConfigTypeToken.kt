/*
 * Anonymous TypeToken subclass that records LegalPopupConfigEntity as the target type for Gson
 * parsing.
 */
package tech.torravel.fastingapp.data.remote_config

import com.google.gson.reflect.TypeToken
import tech.torravel.fastingapp.data.remote_config.model.LegalPopupConfigEntity

class LegalPopupRemoteConfigTypeToken : TypeToken<LegalPopupConfigEntity>()
