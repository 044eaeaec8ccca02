/*
 * Converts MutableUser to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin generates. The descriptor fixes 37 optional elements whose positions 0 to
 * 36 are the shared key between childSerializers, serialize and deserialize, and between an
 * element and its slot in MutableUser.serializers where one is used. Encoding skips an element
 * equal to its default unless the format asks for defaults, and decoding starts from those same
 * defaults, so a round trip restores skipped fields. Adding, removing or reordering an element
 * needs matching edits in all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal3

import app.fasting.model.ActivityLevel
import app.fasting.model.Diet
import app.fasting.model.ExperienceLevel
import app.fasting.model.FastingAwareness
import app.fasting.model.Gender
import app.fasting.model.HappyWeightAnswer
import app.fasting.model.PostMealFeeling
import app.fasting.model.PregnancyStatus
import app.fasting.model.SleepDuration
import app.fasting.model.WaterIntakeLevel
import app.fasting.model.WeightGoal
import app.fasting.model.YesNoAnswer2
import app.units.UnitSystem
import app.view.bodytype.BodyType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.time.LocalDate
import java.time.LocalTime

/**
 * Registered as a GeneratedSerializer, so formats can ask it for childSerializers as well as call
 * serialize and deserialize; the descriptor is its only state.
 */
@OptIn(InternalSerializationApi::class)
object MutableUserSerializer : GeneratedSerializer<MutableUser> {

    /**
     * Built once when the object initialises; the count 37 must equal the number of addElement
     * calls below, and the serial name is what identifies the type in formats that write type
     * names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tech.torravel.fastingapp.domain.model.MutableUser",
        this,
        37
    ).apply {
        // Index 0. Every element is optional, so a decoder accepts input in which any of them,
        // this one included, is missing.
        addElement("units", isOptional = true)
        addElement("height", isOptional = true)
        addElement("weight", isOptional = true)
        addElement("targetWeight", isOptional = true)
        addElement("birthday", isOptional = true)
        addElement("gender", isOptional = true)
        // Index 6, the only element with a non-null Boolean serializer; its default is false
        // rather than null.
        addElement("isStone", isOptional = true)
        addElement("goal", isOptional = true)
        addElement("water", isOptional = true)
        addElement("meal", isOptional = true)
        addElement("pregnant", isOptional = true)
        addElement("unfortunatelyReasons", isOptional = true)
        addElement("medications", isOptional = true)
        addElement("cancellationReasons", isOptional = true)
        addElement("fasting", isOptional = true)
        // Index 15, read and written with the serializer in slot 15 and cast to ExperienceLevel on
        // decode.
        addElement("fastingLevel", isOptional = true)
        addElement("tags", isOptional = true)
        addElement("fastingAwareness", isOptional = true)
        addElement("happyWeight", isOptional = true)
        addElement("targetBodyType", isOptional = true)
        addElement("currentBodyType", isOptional = true)
        addElement("sleep", isOptional = true)
        addElement("activityLevel", isOptional = true)
        addElement("dietType", isOptional = true)
        addElement("targetZones", isOptional = true)
        // Index 25 opens a run, up to index 33, of plain-typed elements whose serializers are
        // built in or named directly rather than taken from MutableUser.serializers.
        addElement("name", isOptional = true)
        addElement("email", isOptional = true)
        addElement("consentMarketing", isOptional = true)
        addElement("startWeight", isOptional = true)
        addElement("stepsGoal", isOptional = true)
        addElement("firstMealTime", isOptional = true)
        addElement("lastMealTime", isOptional = true)
        addElement("hydrationGoalMl", isOptional = true)
        addElement("guidesPurchased", isOptional = true)
        // Index 34, the last element that takes its serializer from MutableUser.serializers.
        addElement("allergies", isOptional = true)
        addElement("pelvenoContactId", isOptional = true)
        // Index 36, the last; a new element belongs after it together with a raised count,
        // otherwise every later index shifts on both sides.
        addElement("appsflyerId", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 0, 5, 7 to 24 and 34 are read, each for the element of the same index; the
        // unchecked cast lets one typed array serve fields of different static types.
        val serializers = MutableUser.serializers as Array<KSerializer<Any>>
        // One serializer per element in descriptor order; each is wrapped in nullable except index
        // 0 (units) and index 6 (isStone), the two fields that deserialize always passes non-null
        // to the constructor.
        return arrayOf(
            serializers[0],
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            LocalDateSerializer.nullable,
            serializers[5].nullable,
            Boolean.serializer(),
            serializers[7].nullable,
            serializers[8].nullable,
            serializers[9].nullable,
            serializers[10].nullable,
            serializers[11].nullable,
            serializers[12].nullable,
            serializers[13].nullable,
            serializers[14].nullable,
            serializers[15].nullable,
            serializers[16].nullable,
            serializers[17].nullable,
            serializers[18].nullable,
            serializers[19].nullable,
            serializers[20].nullable,
            serializers[21].nullable,
            serializers[22].nullable,
            serializers[23].nullable,
            serializers[24].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Double.serializer().nullable,
            Int.serializer().nullable,
            LocalTimeSerializer.nullable,
            LocalTimeSerializer.nullable,
            Double.serializer().nullable,
            Boolean.serializer().nullable,
            serializers[34].nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MutableUser) {
        // Every element below is guarded the same way: write it when the format asks for defaults,
        // or when the value differs from the default that deserialize would restore. With a format
        // that omits defaults, a user with only weight = 70.0 and the default unit system comes
        // out as a single weight element; with defaults encoded, all 37 are written.
        val output = encoder.beginStructure(descriptor)

        // Slot i serves element i, the same indexing childSerializers uses.
        val states = MutableUser.serializers as Array<KSerializer<Any>>

        // Relies on UnitSystem equality with UnitSystem.default(); data written without units
        // decodes to whatever that default returns at read time, so changing the default changes
        // how such older data reads back.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.units != UnitSystem.default()) {
            output.encodeSerializableElement(descriptor, 0, states[0], value.units)
        }

        // A non-null serializer is passed to the nullable encode call, which writes the null
        // itself; a null value only gets here when defaults are being encoded.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.height != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.height)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.weight != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.weight)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.targetWeight != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.targetWeight)
        }

        // birthday goes through LocalDateSerializer, the same serializer deserialize and
        // childSerializers use for index 4.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.birthday != null) {
            output.encodeNullableSerializableElement(descriptor, 4, LocalDateSerializer, value.birthday)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.gender != null) {
            output.encodeNullableSerializableElement(descriptor, 5, states[5], value.gender)
        }

        // True is written; false is the default and is skipped unless defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.isStone) {
            output.encodeBooleanElement(descriptor, 6, value.isStone)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.goal != null) {
            output.encodeNullableSerializableElement(descriptor, 7, states[7], value.goal)

        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.water != null) {
            output.encodeNullableSerializableElement(descriptor, 8, states[8], value.water)

        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.meal != null) {
            output.encodeNullableSerializableElement(descriptor, 9, states[9], value.meal)
        }

        if (output.shouldEncodeElementDefault(descriptor, 10) || value.pregnant != null) {
            output.encodeNullableSerializableElement(descriptor, 10, states[10], value.pregnant)
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || value.unfortunatelyReasons != null) {
            // List elements (11, 12, 13, 16, 24, 34) follow the same rule: null is the default,
            // while an empty list differs from null and is therefore written.
            output.encodeNullableSerializableElement(descriptor, 11, states[11], value.unfortunatelyReasons)
        }

        if (output.shouldEncodeElementDefault(descriptor, 12) || value.medications != null) {
            output.encodeNullableSerializableElement(descriptor, 12, states[12], value.medications)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.cancellationReasons != null) {
            output.encodeNullableSerializableElement(descriptor, 13, states[13], value.cancellationReasons)

        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.fasting != null) {
            output.encodeNullableSerializableElement(descriptor, 14, states[14], value.fasting)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.fastingLevel != null) {
            output.encodeNullableSerializableElement(descriptor, 15, states[15], value.fastingLevel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.tags != null) {
            output.encodeNullableSerializableElement(descriptor, 16, states[16], value.tags)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.fastingAwareness != null) {
            output.encodeNullableSerializableElement(descriptor, 17, states[17], value.fastingAwareness)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.happyWeight != null) {
            output.encodeNullableSerializableElement(descriptor, 18, states[18], value.happyWeight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.targetBodyType != null) {
            output.encodeNullableSerializableElement(descriptor, 19, states[19], value.targetBodyType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.currentBodyType != null) {
            output.encodeNullableSerializableElement(descriptor, 20, states[20], value.currentBodyType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.sleep != null) {
            output.encodeNullableSerializableElement(descriptor, 21, states[21], value.sleep)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.activityLevel != null) {
            output.encodeNullableSerializableElement(descriptor, 22, states[22], value.activityLevel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.dietType != null) {
            output.encodeNullableSerializableElement(descriptor, 23, states[23], value.dietType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.targetZones != null) {
            output.encodeNullableSerializableElement(descriptor, 24, states[24], value.targetZones)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.email != null) {
            output.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.email)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.consentMarketing != null) {
            output.encodeNullableSerializableElement(descriptor, 27, Boolean.serializer(), value.consentMarketing)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.startWeight != null) {
            output.encodeNullableSerializableElement(descriptor, 28, Double.serializer(), value.startWeight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.stepsGoal != null) {
            output.encodeNullableSerializableElement(descriptor, 29, Int.serializer(), value.stepsGoal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.firstMealTime != null) {
            // Both meal times use LocalTimeSerializer directly, the same one childSerializers
            // wraps for indexes 30 and 31, so the two must stay in step.
            output.encodeNullableSerializableElement(descriptor, 30, LocalTimeSerializer, value.firstMealTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.lastMealTime != null) {
            output.encodeNullableSerializableElement(descriptor, 31, LocalTimeSerializer, value.lastMealTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.hydrationGoalMl != null) {
            output.encodeNullableSerializableElement(descriptor, 32, Double.serializer(), value.hydrationGoalMl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.guidesPurchased != null) {
            output.encodeNullableSerializableElement(descriptor, 33, Boolean.serializer(), value.guidesPurchased)
        }
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.allergies != null) {
            output.encodeNullableSerializableElement(descriptor, 34, states[34], value.allergies)
        }
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.pelvenoContactId != null) {
            output.encodeNullableSerializableElement(descriptor, 35, Long.serializer(), value.pelvenoContactId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 36) || value.appsflyerId != null) {
            // Last element; the structure is closed only after it.
            output.encodeNullableSerializableElement(descriptor, 36, String.serializer(), value.appsflyerId)
        }

        // Must follow the final element write, since formats finish the object here; output
        // without it is incomplete.
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MutableUser {
        // The locals below start at the defaults serialize skips, so an element missing from the
        // input leaves its field null, false or, for units, the default unit system. For example,
        // input holding only weight 70.5 and isStone true decodes to a user with those two values,
        // default units and every other field null.
        val dec = decoder.beginStructure(descriptor)

        // Indexed the same way as in serialize and childSerializers.
        val serializers = MutableUser.serializers as Array<KSerializer<Any>>
        // Kept nullable so that a missing units element can still be told apart when the object is
        // built.
        var units: UnitSystem? = null
        var height: Double? = null
        var weight: Double? = null
        var targetWeight: Double? = null
        var birthday: LocalDate? = null
        var gender: Gender? = null
        // Starts false, the same default that serialize omits.
        var isStone: Boolean = false
        var goal: WeightGoal? = null
        var water: WaterIntakeLevel? = null
        var meal: PostMealFeeling? = null
        var pregnant: PregnancyStatus? = null
        var unfortunatelyReasons: List<String>? = null
        var medications: List<String>? = null
        var cancellationReasons: List<String>? = null
        var fasting: YesNoAnswer2? = null
        var fastingLevel: ExperienceLevel? = null
        var tags: List<String>? = null
        var fastingAwareness: FastingAwareness? = null
        var happyWeight: HappyWeightAnswer? = null
        var targetBodyType: BodyType? = null
        var currentBodyType: BodyType? = null
        var sleep: SleepDuration? = null
        var activityLevel: ActivityLevel? = null
        var dietType: Diet? = null
        var targetZones: List<String>? = null
        var name: String? = null
        var email: String? = null
        var consentMarketing: Boolean? = null
        var startWeight: Double? = null
        var stepsGoal: Int? = null
        var firstMealTime: LocalTime? = null
        var lastMealTime: LocalTime? = null
        var hydrationGoalMl: Double? = null
        var guidesPurchased: Boolean? = null
        var allergies: List<String>? = null
        var pelvenoContactId: Long? = null
        var appsflyerId: String? = null

        // Elements come in whatever order the decoder reports, not descriptor order; the loop ends
        // only on DECODE_DONE or an exception.
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Index 0 is decoded without a nullable wrapper, matching childSerializers, and
                // the result is then cast to UnitSystem.
                0 -> {
                    units = dec.decodeSerializableElement(descriptor, 0, serializers[0], units) as UnitSystem
                }

                // Each branch passes the current local as previousValue, so if an element is
                // reported twice the later read either replaces the first or, in a format that
                // merges, builds on it.
                1 -> height = dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Double.serializer(),
                    height
                )

                2 -> weight = dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    Double.serializer(),
                    weight
                )

                3 -> targetWeight = dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    Double.serializer(),
                    targetWeight
                )

                4 -> birthday = dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    LocalDateSerializer,
                    birthday
                )

                // Branches that use MutableUser.serializers get back Any and cast it to the field
                // type; a slot holding a serializer for another enum fails at this cast, while for
                // List fields erasure means only the List type itself is checked.
                5 -> gender = dec.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    serializers[5],
                    gender
                ) as Gender?

                6 -> isStone = dec.decodeBooleanElement(descriptor, 6)
                7 -> goal = dec.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    serializers[7],
                    goal
                ) as WeightGoal?

                8 -> water = dec.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    serializers[8],
                    water
                ) as WaterIntakeLevel?

                9 -> meal = dec.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    serializers[9],
                    meal
                ) as PostMealFeeling?

                10 -> pregnant = dec.decodeNullableSerializableElement(
                    descriptor,
                    10,
                    serializers[10],
                    pregnant
                ) as PregnancyStatus?

                11 -> unfortunatelyReasons = dec.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    serializers[11],
                    unfortunatelyReasons
                ) as List<String>?

                12 -> medications = dec.decodeNullableSerializableElement(
                    descriptor,
                    12,
                    serializers[12],
                    medications
                ) as List<String>?

                13 -> cancellationReasons = dec.decodeNullableSerializableElement(
                    descriptor,
                    13,
                    serializers[13],
                    cancellationReasons
                ) as List<String>?

                14 -> fasting = dec.decodeNullableSerializableElement(
                    descriptor,
                    14,
                    serializers[14],
                    fasting
                ) as YesNoAnswer2?

                15 -> fastingLevel = dec.decodeNullableSerializableElement(
                    descriptor,
                    15,
                    serializers[15],
                    fastingLevel
                ) as ExperienceLevel?

                16 -> tags = dec.decodeNullableSerializableElement(
                    descriptor,
                    16,
                    serializers[16],
                    tags
                ) as List<String>?

                17 -> fastingAwareness = dec.decodeNullableSerializableElement(
                    descriptor,
                    17,
                    serializers[17],
                    fastingAwareness
                ) as FastingAwareness?

                18 -> happyWeight = dec.decodeNullableSerializableElement(
                    descriptor,
                    18,
                    serializers[18],
                    happyWeight
                ) as HappyWeightAnswer?

                19 -> targetBodyType = dec.decodeNullableSerializableElement(
                    descriptor,
                    19,
                    serializers[19],
                    targetBodyType
                ) as BodyType?

                20 -> currentBodyType = dec.decodeNullableSerializableElement(
                    descriptor,
                    20,
                    serializers[20],
                    currentBodyType
                ) as BodyType?

                21 -> sleep = dec.decodeNullableSerializableElement(
                    descriptor,
                    21,
                    serializers[21],
                    sleep
                ) as SleepDuration?

                22 -> activityLevel = dec.decodeNullableSerializableElement(
                    descriptor,
                    22,
                    serializers[22],
                    activityLevel
                ) as ActivityLevel?

                23 -> dietType = dec.decodeNullableSerializableElement(
                    descriptor,
                    23,
                    serializers[23],
                    dietType
                ) as Diet?

                24 -> targetZones = dec.decodeNullableSerializableElement(
                    descriptor,
                    24,
                    serializers[24],
                    targetZones
                ) as List<String>?

                25 -> name = dec.decodeNullableSerializableElement(
                    descriptor,
                    25,
                    String.serializer(),
                    name
                )

                // Like name, email is read with the plain String serializer; no check of its
                // content happens here.
                26 -> email = dec.decodeNullableSerializableElement(
                    descriptor,
                    26,
                    String.serializer(),
                    email
                )

                // A nullable Boolean, unlike isStone, so when the element is absent the field
                // stays null rather than false.
                27 -> consentMarketing = dec.decodeNullableSerializableElement(
                    descriptor,
                    27,
                    Boolean.serializer(),
                    consentMarketing
                )

                // Kept apart from weight (index 2); each field is set only from its own element.
                28 -> startWeight = dec.decodeNullableSerializableElement(
                    descriptor,
                    28,
                    Double.serializer(),
                    startWeight
                )

                // Any error from the format's Int decoding, such as a number that does not fit,
                // propagates out of deserialize uncaught.
                29 -> stepsGoal = dec.decodeNullableSerializableElement(
                    descriptor,
                    29,
                    Int.serializer(),
                    stepsGoal
                )

                // The two meal times are read independently; nothing here relates them, so any
                // pair of values passes through.
                30 -> firstMealTime = dec.decodeNullableSerializableElement(
                    descriptor,
                    30,
                    LocalTimeSerializer,
                    firstMealTime
                )

                31 -> lastMealTime = dec.decodeNullableSerializableElement(
                    descriptor,
                    31,
                    LocalTimeSerializer,
                    lastMealTime
                )

                // Read as a Double, the same type serialize writes for index 32.
                32 -> hydrationGoalMl = dec.decodeNullableSerializableElement(
                    descriptor,
                    32,
                    Double.serializer(),
                    hydrationGoalMl
                )

                // Nullable like consentMarketing, so absence leaves null.
                33 -> guidesPurchased = dec.decodeNullableSerializableElement(
                    descriptor,
                    33,
                    Boolean.serializer(),
                    guidesPurchased
                )

                // Index 34 is the last slot read from MutableUser.serializers and, like the other
                // list fields, is cast to List<String>?.
                34 -> allergies = dec.decodeNullableSerializableElement(
                    descriptor,
                    34,
                    serializers[34],
                    allergies
                ) as List<String>?

                35 -> pelvenoContactId = dec.decodeNullableSerializableElement(
                    descriptor,
                    35,
                    Long.serializer(),
                    pelvenoContactId
                )

                // Index 36 is the highest known index; any larger index the decoder reports falls
                // to the else branch and aborts decoding with UnknownFieldException, while formats
                // that skip unknown keys themselves never report one.
                36 -> appsflyerId = dec.decodeNullableSerializableElement(
                    descriptor,
                    36,
                    String.serializer(),
                    appsflyerId
                )

                else -> throw UnknownFieldException(index)
            }
        }

        // Closing the structure before building MutableUser lets a format that checks the closing
        // fail before any object is created.
        dec.endStructure(descriptor)

        // All 37 values are passed by name, so constructor parameter order does not matter; every
        // field except units is passed exactly as decoded.
        return MutableUser(
            // An absent "units" element falls back to the default unit system
            units = units ?: UnitSystem.default(),
            height = height,
            weight = weight,
            targetWeight = targetWeight,
            birthday = birthday,
            gender = gender,
            isStone = isStone,
            goal = goal,
            water = water,
            meal = meal,
            pregnant = pregnant,
            unfortunatelyReasons = unfortunatelyReasons,
            medications = medications,
            cancellationReasons = cancellationReasons,
            fasting = fasting,
            fastingLevel = fastingLevel,
            tags = tags,
            fastingAwareness = fastingAwareness,
            happyWeight = happyWeight,
            targetBodyType = targetBodyType,
            currentBodyType = currentBodyType,
            sleep = sleep,
            activityLevel = activityLevel,
            dietType = dietType,
            targetZones = targetZones,
            name = name,
            email = email,
            consentMarketing = consentMarketing,
            startWeight = startWeight,
            stepsGoal = stepsGoal,
            firstMealTime = firstMealTime,
            lastMealTime = lastMealTime,
            hydrationGoalMl = hydrationGoalMl,
            guidesPurchased = guidesPurchased,
            allergies = allergies,
            pelvenoContactId = pelvenoContactId,
            appsflyerId = appsflyerId,
        )
    }
}
