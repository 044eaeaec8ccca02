package app.vector.parse

import android.content.res.TypedArray
import app.icon.IconResources.hasAttribute
import org.xmlpull.v1.XmlPullParser

data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0,
) {

    // Falls back to the default when the attribute is absent from the XML.
    fun readFloat(a: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        return (if (hasAttribute(xmlParser, name)) a.getFloat(index, defaultValue) else defaultValue).also {
            // Config flags are merged even when the attribute is absent and the default is
            // returned.
            addConfigChanges(a.changingConfigurations)
        }
    }

    fun addConfigChanges(changingConfigurations: Int) {
        // OR keeps flags from earlier reads; this method never clears any.
        this.config = changingConfigurations or this.config
    }

}
