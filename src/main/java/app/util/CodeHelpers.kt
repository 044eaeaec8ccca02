/*
 * Holds static helpers, exposed to Java through @JvmStatic, for building strings, combining hash
 * codes and filling maps. The copying helpers append to one builder, then either copy its entire
 * content into a second builder or return that content. The first builder therefore keeps
 * everything it held before.
 */
package app.util


/**
 * Общие вспомогательные функции для хешей, строк, коллекций и потоков.
 */
object CodeHelpers {

    @JvmStatic
    fun appendAndCopy(sb: StringBuilder, value1: Int?, str: String, sb2: StringBuilder) {
        sb.append(value1)
        sb.append(str)
        sb2.append(sb.toString())
    }

    @JvmStatic
    fun appendIntegerAndCopy(sb: StringBuilder, value1: Int?, sb2: StringBuilder) {
        sb.append(value1)
        sb2.append(sb.toString())
    }

    @JvmStatic
    fun appendStringsAndCopy(sb: StringBuilder, str1: String, str2: String, sb2: StringBuilder) {
        sb.append(str1)
        sb.append(str2)
        sb2.append(sb.toString())
    }

    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, offset: Int): Any? = list[(list.size - offset)]

    @JvmStatic
    fun combineHashInt(value: Int, seed: Int, multiplier: Int): Int = (value + seed) * multiplier

    @JvmStatic
    fun combineHashString(value: String, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun combineHashDouble(value: Double, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun combineHashList(value: List<*>, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun combineHashObject(value: androidx.compose.ui.text.TextStyle, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun concatInt(str: String, value: Int): String = str + value

    @JvmStatic
    fun concatIntString(str1: String, value: Int, str2: String): String = str1 + value + str2

    @JvmStatic
    fun concatMixed(str1: String, value1: Int, str2: String, value2: Int, str3: String): String = str1 + value1 + str2 + value2 + str3

    @JvmStatic
    fun concatLong(str: String, value: Long): String = str + value

    @JvmStatic
    fun concatStrings(str1: String, str2: String): String = str1 + str2

    @JvmStatic
    fun concatWithValues(str1: String, value1: androidx.room.util.TableInfo, str2: String, value2: androidx.room.util.TableInfo): String = str1 + value1 + str2 + value2

    @JvmStatic
    fun appendTwo(sb: StringBuilder, str1: String, str2: String): String {
        sb.append(str1)
        sb.append(str2)
        return sb.toString()
    }

    @JvmStatic
    fun appendBoolAndString(sb: StringBuilder, value: Boolean, str: String): String {
        sb.append(value)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun appendTypeName(resolver: kotlin.jvm.internal.ReflectionFactory, clazz: Class<*>, sb: StringBuilder): String {
        sb.append(resolver.getOrCreateKotlinClass(clazz))
        return sb.toString()
    }

    @JvmStatic
    fun newBuilderAppend(str1: String, str2: String): StringBuilder = StringBuilder().append(str1).append(str2)

    @JvmStatic
    fun putAndCreateSet(map: HashMap<String, androidx.room.util.TableInfo.Column>, key: String, value: androidx.room.util.TableInfo.Column, size: Int): HashSet<Any?> {
        map[key] = value
        return HashSet(size)
    }

    @JvmStatic
    fun putTwoEntries(value: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        map[key1] = value
        map[key2] = value2
    }
}
