package app.util

import app.di2.AppComponent2
import app.di2.SwitchingProvider2
import app.flow.transform.SuspendTransform
import app.hydration3.HydrationStep
import app.mapper2.MappingCollector

/**
 * Общие вспомогательные функции для хешей, строк, коллекций и потоков.
 */
object CodeHelpers {

    /**
     * The three variants differ only in the wrapper collector handed to flow.d.
     */
    suspend fun collectWithIndexF(collector: kotlinx.coroutines.flow.FlowCollector<Nothing>, index: Int, flow: kotlinx.coroutines.flow.Flow<Nothing>) = flow.collect(MappingCollector(collector, index))

    suspend fun collectWithIndexZ(collector: kotlinx.coroutines.flow.FlowCollector<Nothing>, index: Int, flow: kotlinx.coroutines.flow.Flow<Nothing>) = flow.collect(HydrationStep(collector, index))

    suspend fun collectWithIndexA(collector: kotlinx.coroutines.flow.FlowCollector<Nothing>, index: Int, flow: kotlinx.coroutines.flow.Flow<Nothing>) = flow.collect(SuspendTransform(collector, index))

    /**
     * sb keeps its text, and all of it is copied into sb2, not only the new part; a null value1
     * appends "null".
     */
    fun appendAndCopy(sb: StringBuilder, value1: Int?, str: String, sb2: StringBuilder) {
        sb.append(value1)
        sb.append(str)
        sb2.append(sb.toString())
    }

    fun appendIntegerAndCopy(sb: StringBuilder, value1: Int?, sb2: StringBuilder) {
        sb.append(value1)
        sb2.append(sb.toString())
    }

    fun appendStringsAndCopy(sb: StringBuilder, str1: String, str2: String, sb2: StringBuilder) {
        sb.append(str1)
        sb.append(str2)
        sb2.append(sb.toString())
    }

    /**
     * Counts from the end: size 5 and offset 2 give index 3. Offset 0 or above the size throws
     * IndexOutOfBoundsException.
     */
    fun getFromEnd(list: ArrayList<*>, offset: Int): Any? = list[(list.size - offset)]

    /**
     * Int arithmetic wraps silently on overflow. Example: value 3, seed 1, multiplier 31 gives
     * 124.
     */
    fun combineHashInt(value: Int, seed: Int, multiplier: Int): Int = (value + seed) * multiplier

    fun combineHashString(value: String, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    fun combineHashDouble(value: Double, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    fun combineHashList(value: List<*>, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    fun combineHashObject(value: androidx.compose.ui.text.TextStyle, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    fun concatInt(str: String, value: Int): String = str + value

    fun concatIntString(str1: String, value: Int, str2: String): String = str1 + value + str2

    fun concatMixed(str1: String, value1: Int, str2: String, value2: Int, str3: String): String = str1 + value1 + str2 + value2 + str3

    fun concatLong(str: String, value: Long): String = str + value

    fun concatStrings(str1: String, str2: String): String = str1 + str2

    fun concatWithValues(str1: String, value1: z7.e_2, str2: String, value2: z7.e_2): String = str1 + value1 + str2 + value2

    fun appendTwo(sb: StringBuilder, str1: String, str2: String): String {
        sb.append(str1)
        sb.append(str2)
        return sb.toString()
    }

    fun appendBoolAndString(sb: StringBuilder, value: Boolean, str: String): String {
        sb.append(value)
        sb.append(str)
        return sb.toString()
    }

    fun appendTypeName(resolver: kotlin.jvm.internal.ReflectionFactory, clazz: Class<*>, sb: StringBuilder): String {
        sb.append(resolver.getOrCreateKotlinClass(clazz))
        return sb.toString()
    }

    fun newBuilderAppend(str1: String, str2: String): StringBuilder = StringBuilder().append(str1).append(str2)

    /**
     * An existing key is overwritten. size only sets the initial capacity; the returned set is
     * always empty.
     */
    fun putAndCreateSet(map: HashMap<String, z7.a_2>, key: String, value: z7.a_2, size: Int): HashSet<Any?> {
        map[key] = value
        return HashSet(size)
    }

    fun wrapFlow(props: AppComponent2, id: Int): dagger.internal.Provider<Any> = dagger.internal.DoubleCheck.provider(SwitchingProvider2(props, id))

    fun validateIndices(c1: Int, c2: Int, c3: Int, c4: Int, c5: Int) {
        androidx.media3.common.util.Util.closeQuietly(c1)
        androidx.media3.common.util.Util.closeQuietly(c2)
        androidx.media3.common.util.Util.closeQuietly(c3)
        androidx.media3.common.util.Util.closeQuietly(c4)
        androidx.media3.common.util.Util.closeQuietly(c5)
    }

    /**
     * If both keys are equal, value2 wins because it is written last.
     */
    fun putTwoEntries(value: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        map[key1] = value
        map[key2] = value2
    }

    fun getBooleanChecked(boolSource: vo.b_2, offset: Int, str: String): Boolean = boolSource.c(offset)
}
