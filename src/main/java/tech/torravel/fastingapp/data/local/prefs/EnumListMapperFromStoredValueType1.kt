/*
 * Subclasses Gson's TypeToken so that its type argument, Any?, is kept at runtime.
 */
package tech.torravel.fastingapp.data.local.prefs

import com.google.gson.reflect.TypeToken

class EnumListMapperFromStoredValueType1 : TypeToken<Any?>()
