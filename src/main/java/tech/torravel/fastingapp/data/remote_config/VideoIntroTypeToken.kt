/*
 * Gson TypeToken subclass that carries IntroVideoEntity as the runtime type for JSON parsing.
 */
package tech.torravel.fastingapp.data.remote_config

import com.google.gson.reflect.TypeToken
import tech.torravel.fastingapp.data.remote_config.model.IntroVideoEntity

class VideoIntroTypeToken : TypeToken<IntroVideoEntity>()
