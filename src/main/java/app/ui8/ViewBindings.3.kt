package app.ui8

import android.text.TextUtils
import app.auth.ReducerLambda
import app.bundling.ComposeHelpers
import app.compose.lambda.ComposeLambda
import app.compose.nodes.NodeOutlines
import app.database.impl.DaoCallAdapter
import app.dispatch2.DispatchFunction
import app.dispatch2.SlotContentLambda
import app.fasting.typography.FastingExtraTypography
import app.layer.LayerLambda
import app.lesson.ReadLessonState
import app.lesson.ui.ReadLessonContent
import app.mapping.ValueMapper
import app.debugmenu3.IconStyles
import app.config.ui.ScreenContent
import app.coroutine6.PreferenceProperty
import app.coroutine6.PreferenceValue
import app.recompose.EventContentScope
import app.core.RenderHelpers
import app.resources.IconResources
import app.settings.InAppPurchase
import app.settings.SubscriptionPurchase
import app.compose.lambda.SharedDefaults
import app.state.RenewMealPlanState
import app.theme.ThemeLocals
import app.ui.kit.ComposeKit
import billing2.InAppProduct
import billing2.Subscription
import com.android.billingclient.api.Purchase
import fasteasy.dailyburn.fastingtracker.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

object ViewBindings {

    // Runs the block on the transaction dispatcher if one is active, otherwise
    // starts a transaction on the database's transaction executor.
    @JvmStatic
    fun withTransaction(db: androidx.room.RoomDatabase?, block: DaoCallAdapter?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val transactionBlock = x7.h0_2(db, block, null)
        val transactionElement = continuation.getContext().x(x7.n0_2.i) as x7.n0_2?
        val dispatcher = transactionElement?.d
        if (dispatcher != null) {
            return withContext(continuation, dispatcher, transactionBlock)
        }
        val context: CoroutineContext = continuation.getContext()
        val cancellable = dq.m_2(1, bn.f_2.b(continuation))
        cancellable.v()
        try {
            // A null `db` fails here with NullPointerException and a missing executor with
            // UninitializedPropertyAccessException. Both are thrown to the caller, because the
            // catch below only handles RejectedExecutionException.
            val executor = db!!.c
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property internalTransactionExecutor has not been initialized"
                )
            executor.execute(o.g_2(context, cancellable, db, transactionBlock))
        } catch (e: RejectedExecutionException) {
            cancellable.z(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
        }
        return cancellable.u()
    }

    // Deletes the contents of a directory tree; the directory itself is kept.
    @JvmStatic
    fun deleteDirectory(directory: File): Boolean {
        // Only non-directory entries are deleted, so subdirectories are emptied but remain. The
        // result of delete() is not checked, so false comes only from a directory whose listing is
        // null.
        if (directory.isDirectory) {
            // An unlistable directory returns false before any of its entries is touched.
            val files = directory.listFiles() ?: return false
            var allDeleted = true
            for (file in files) {
                // The recursive call comes first so that every entry is still visited after an
                // earlier failure; with `allDeleted && ...` the short-circuit would skip the rest.
                allDeleted = deleteDirectory(file) && allDeleted
            }
            return allDeleted
        }
        directory.delete()
        return true
    }

    /**
     * Same field mapping as toInAppPurchase; keep the two in step. Absent fields become "", 0L or
     * false.
     */
    @JvmStatic
    fun toSubscription(purchase: Purchase, subscription: Subscription): SubscriptionPurchase {
        val pj = purchase.c
        // "token" wins over "purchaseToken"; with neither present the token is "".
        val token = pj.getString("token", pj.getString("purchaseToken", ""))
        val orderId = pj.getString("orderId", "")
            .takeIf { !TextUtils.isEmpty(it) } ?: ""
        // A purchase without an "acknowledged" field counts as acknowledged.
        val ack = pj.getBoolean("acknowledged", true)
        return SubscriptionPurchase(
            token = token,
            orderId = orderId,
            isAcknowledged = ack,
            packageName = pj.getString("packageName", ""),
            purchaseTime = pj.getLong("purchaseTime", 0L),
            autoRenewing = pj.getBoolean("autoRenewing", false),
            quantity = pj.getInt(1, "quantity"),
            subscription = subscription
        )
    }

    @JvmStatic
    fun ensureDirectory(location: File) {
        // Any existing entry returns here, even a regular file, without a directory check.
        if (location.exists()) return
        // mkdirs() also returns false when the directory already exists, for example when it was
        // created concurrently. isDirectory() accepts that case, so only a real failure throws.
        if (location.mkdirs() || location.isDirectory) return
        throw IOException("Could not create directory at $location")
    }

    @JvmStatic
    fun toInAppPurchase(purchase: Purchase, inAppProduct: InAppProduct): InAppPurchase {
        val pj = purchase.c
        val token = pj.getString("token", pj.getString("purchaseToken", ""))
        val orderId = pj.getString("orderId", "")
            .takeIf { !TextUtils.isEmpty(it) } ?: ""
        val ack = pj.getBoolean("acknowledged", true)
        return InAppPurchase(
            token = token,
            orderId = orderId,
            isAcknowledged = ack,
            packageName = pj.getString("packageName", ""),
            purchaseTime = pj.getLong("purchaseTime", 0L),
            autoRenewing = pj.getBoolean("autoRenewing", false),
            quantity = pj.getInt(1, "quantity"),
            inAppProduct = inAppProduct
        )
    }

    @JvmStatic
    @Throws(IOException::class)
    fun deflate(input: ByteArray): ByteArray {
        val deflater = Deflater(Deflater.BEST_SPEED)
        val baos = ByteArrayOutputStream()
        try {
            // Closing the stream writes the last compressed block and the trailer. Reading `baos`
            // before the close would give truncated output.
            DeflaterOutputStream(baos, deflater).use { it.write(input) }
        } finally {
            // The deflater is passed in explicitly, so closing the stream does not end it. end()
            // here frees its native memory even when write() throws.
            deflater.end()
        }
        return baos.toByteArray()
    }

    // Writes the lowest `bytes` bytes of the value in little-endian order.
    @JvmStatic
    @Throws(IOException::class)
    fun writeLong(output: ByteArrayOutputStream, value: Long, bytes: Int) {
        // `bytes` must not be negative (NegativeArraySizeException); 0 writes nothing.
        val buffer = ByteArray(bytes)
        for (i in 0 until bytes) {
            // Example: value 0x0A0B0C with bytes 4 gives 0C 0B 0A 00. Long shifts use only the low
            // 6 bits of the distance, so for i = 8 the shift is 0 and the lowest byte repeats.
            // Keep `bytes` at 8 or below.
            buffer[i] = (value shr (8 * i) and 0xFF).toByte()
        }
        output.write(buffer)
    }

    @JvmStatic
    fun deleteRecursive(store: okio.FileSystem, path: okio.Path) {
        // A path that does not exist leaves nothing to delete and returns quietly. The path itself
        // is never deleted, only what is under it.
        val children = try {
            store.list(path)
        } catch (e: FileNotFoundException) {
            return
        }

        // Only the first IOException is kept. The remaining children are still attempted, and that
        // first error is rethrown at the end.
        var caught: IOException? = null
        for (child in children) {
            try {
                // Recursion runs before `store.delete(child)` so the child's own entries are
                // handled before the child is deleted.
                if (store.metadata(child).isDirectory) deleteRecursive(store, child)
                store.delete(child)
            } catch (e: IOException) {
                if (caught == null) caught = e
            }
        }
        if (caught != null) throw caught
    }

    @JvmStatic
    fun wrapWithKey(dataStore: o4.j_2, key: s4.e_2, value: Any?): PreferenceValue =
        PreferenceValue(PreferenceProperty(dataStore, key, ValueMapper(0)), value)

    @JvmStatic
    fun ClickableBox(
        mod: androidx.compose.ui.Modifier?,
        onClick: (() -> Unit)?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(127360093)
        var dirty = changed
        // Each parameter has 3 bits in `changed`: bits 1-3 for `mod`, bits 4-6 for `onClick`. A
        // value of 4 (or 32) marks it as changed, 2 (or 16) as unchanged.
        if (changed and 14 == 0) {
            dirty = dirty or (if (composerImpl.changed(mod)) 4 else 2)
        }
        if (changed and 112 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
        }
        // 91 masks both parameter slots; 18 = 2 | 16 means both are unchanged. The body is skipped
        // only in that case, and only when composerImpl.skipping allows skipping.
        if ((dirty and 91) != 18 || !composerImpl.skipping) {
            val modifier = androidx.compose.ui.draw.a_2.b(mod, androidx.compose.material3.MaterialTheme.shapes.c)
            composerImpl.startReplaceableGroup(1157296644)
            val onClickChanged = composerImpl.changed(onClick)
            var remembered = composerImpl.rememberedValue()
            // The click lambda is rebuilt only when `onClick` changes or the slot is still empty,
            // so recompositions otherwise reuse the same instance.
            if (onClickChanged || remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = ComposeLambda(29, onClick)
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.endReplaceableGroup()

            u0.j3_2.b(
                remembered as () -> Unit,
                modifier,
                false,
                null,
                0L,
                0L,
                0f,
                0f,
                null,
                null,
                SharedDefaults.clickableContent,
                composerImpl,
                0,
                1020
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // The restart block receives the original `changed`, not `dirty`, so a restart
        // re-evaluates the parameters itself.
        composerImpl.endRestartGroup()?.d = ReducerLambda(mod, onClick, changed, 1)
    }

    @JvmStatic
    fun RefreshButton(
        changed: Int,
        changed1: Int,
        composer: androidx.compose.runtime.Composer,
        mod: androidx.compose.ui.Modifier?,
        onRefreshClicked: () -> Unit
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        var modifier = mod
        composerImpl.startRestartGroup(-980056769)
        var dirty = changed
        // A set bit in `changed1` marks a parameter as not supplied. It is then treated as static
        // (6, 48) without comparing it.
        if (changed1 and 1 != 0) {
            dirty = dirty or 6
        } else if (changed and 14 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onRefreshClicked)) 4 else 2)
        }
        if (changed1 and 2 != 0) {
            dirty = dirty or 48
        } else if (changed and 112 == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        }
        if ((dirty and 91) != 18 || !composerImpl.skipping) {
            // `modifier` takes the androidx.compose.ui.Modifier default only inside the body. The restart block at the
            // end gets the value as it is at that point.
            if (changed1 and 2 != 0) {
                modifier = androidx.compose.ui.Modifier
            }
            composerImpl.startReplaceableGroup(-492369756)
            var remembered = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The animation value starts at 0f once and survives recompositions.
            // `DispatchFunction` and `LayerLambda` share this same instance.
            if (remembered == empty) {
                remembered = z.f_2.a(0f)
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.endReplaceableGroup()
            val animationRunner = remembered as z.e_2

            val rememberedScope = ComposeHelpers.startGroupsAndRemember(composerImpl, 773894976, -492369756)
            val scopeHolder = if (rememberedScope == empty) RenderHelpers.rememberCoroutineScopeHolder(
                androidx.compose.runtime.createCompositionCoroutineScope(
                    kotlin.coroutines.EmptyCoroutineContext,
                    composerImpl
                ), composerImpl
            ) else rememberedScope
            composerImpl.endReplaceableGroup()
            val scope = (scopeHolder as w0.d0_2).d
            composerImpl.endReplaceableGroup()
            ok.q_2.p(
                DispatchFunction(scope, onRefreshClicked, animationRunner, 16),
                androidx.compose.ui.graphics.a_2.n(
                    modifier.size(Dp(24)),
                    LayerLambda(17, animationRunner)
                ),
                false,
                null,
                null,
                IconStyles.refreshIconStyle,
                composerImpl,
                196608,
                28
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.d = SlotContentLambda(changed, changed1, 9, onRefreshClicked, modifier)
    }

    @JvmStatic
    fun EventContent(
        state: ReadLessonState,
        postEvent: (Any?) -> Unit,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(1127615992)
        // Unlike the functions around it, this body has no skip check and runs on every
        // recomposition.
        val modifier2 = if (changed1 and 4 != 0) androidx.compose.ui.Modifier else modifier
        val backgroundColor = state.backgroundColor
        u0.j3_2.a(
            modifier2.fillMaxSize(1.0f),
            null,
            backgroundColor,
            0L,
            0.0f,
            0.0f,
            null,
            androidx.compose.runtime.internal.composableLambda(composerImpl, 1842081021, true, ReadLessonContent(state, postEvent, changed, 1)),
            composerImpl,
            12582912,
            122
        )
        composerImpl.endRestartGroup()?.d = EventContentScope(state, postEvent, modifier2, changed, changed1, 17)
    }

    @JvmStatic
    fun RenewMealPlanScreen(
        screenState: RenewMealPlanState,
        postEvent: (Any?) -> Unit,
        mod: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        var modifier = mod
        composerImpl.startRestartGroup(-1269718678)
        var dirty = changed
        if (changed1 and 1 != 0) {
            dirty = dirty or 6
        } else if (changed and 14 == 0) {
            dirty = dirty or (if (composerImpl.changed(screenState)) 4 else 2)
        }
        if (changed1 and 2 != 0) {
            dirty = dirty or 48
        } else if (changed and 112 == 0) {
            dirty = dirty or if (composerImpl.changedInstance(postEvent)) 32 else 16
        }
        if (changed1 and 4 != 0) {
            dirty = dirty or 384
        } else if (changed and 896 == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
        }
        // Three parameter slots: 731 masks them and 146 = 2 | 16 | 128 means all three are
        // unchanged.
        if ((dirty and 731) != 146 || !composerImpl.skipping) {
            val companion = androidx.compose.ui.Modifier
            if (changed1 and 4 != 0) {
                modifier = companion
            }
            val paddedModifier = modifier.padding(Dp(16), Dp(8))

            // Column
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val columnContent = androidx.compose.ui.layout.a_2.j(paddedModifier)
            // The same `hasApplier` result is reused for the row and box below, since all three
            // nodes go to the same applier.
            val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier
            if (!hasApplier) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                NodeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            NodeOutlines.materializeModifier(0, columnContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val column = e0.b0_2.a

            val title = ComposeKit.stringResource(R.string.meal_plan_screen_title, composerImpl)
            val titleStyle = androidx.compose.material3.MaterialTheme.typography.d
            u0.m4_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                l2.j0_2.a(0, 16777214, androidx.compose.material3.MaterialTheme.colorScheme.a, 0L, 0L, 0L, null, titleStyle, null, null, null, null),
                composerImpl, 0, 0, 65534
            )
            ComposeKit.FixedSpacer(70, null, composerImpl, 6, 2)
            val logo = IconResources.painterResource(2131231431, composerImpl)
            val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
            androidx.compose.foundation.Image(
                logo, null, column.b(companion, centerHorizontally), null, null, 0.0f, null, composerImpl, 56, 120
            )
            ComposeKit.FixedSpacer(16, null, composerImpl, 6, 2)
            val renewTitle = ComposeKit.stringResourceFormatted(
                R.string.meal_plan_renew_title,
                arrayOf<Any?>(screenState.title.resolve(composerImpl)),
                composerImpl
            )
            val primaryColor = androidx.compose.material3.MaterialTheme.colorScheme.a
            androidx.compose.material3.MaterialTheme.typography
            // The theme must provide LocalExtraTypography as FastingExtraTypography; otherwise the
            // screen fails with IllegalStateException.
            val typography = composerImpl.consume(ThemeLocals.LocalExtraTypography) as? FastingExtraTypography
                ?: throw IllegalStateException(
                    ComposeHelpers.concat(
                        "No instance of ",
                        FastingExtraTypography::class.simpleName,
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val renewTitleStyle = typography.headline
            u0.m4_2.b(
                renewTitle,
                column.b(companion.fillMaxWidth(1.0f), centerHorizontally),
                primaryColor, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, renewTitleStyle, composerImpl, 0, 0, 65016
            )
            ComposeKit.FixedSpacer(16, null, composerImpl, 6, 2)

            // Row of buttons
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowContent = androidx.compose.ui.layout.a_2.j(companion)
            if (!hasApplier) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
            androidx.compose.runtime.Updater(composerImpl).set(rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater(composerImpl).set(rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                NodeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            NodeOutlines.materializeModifier(0, rowContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val row = androidx.compose.foundation.layout.RowScopeInstance

            val cancelText = ComposeKit.stringResource(R.string.cancel, composerImpl)
            val cancelModifier = row.a(companion, 1.0f, true)
            composerImpl.startReplaceableGroup(1157296644)
            val postEventChanged = composerImpl.changed(postEvent)
            val rememberedCancel = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // Cancel and continue get separate remembered callbacks (26, 27). Each is rebuilt only
            // when `postEvent` changes.
            val onCancel = if (postEventChanged || rememberedCancel == empty) {
                RenderHelpers.rememberEventCallback(26, postEvent, composerImpl)
            } else {
                rememberedCancel
            }
            composerImpl.endReplaceableGroup()
            FastingTextButton(
                cancelText, cancelModifier, false, null, null, 0L, onCancel as () -> Unit, null, 0.0f,
                composerImpl, 0, 444
            )
            ComposeKit.HorizontalSpacer(12, null, composerImpl, 6, 2)
            // The two branches use different group keys, so switching `isLoading` replaces the
            // continue button with the progress box instead of reusing its slots.
            if (screenState.isLoading) {
                composerImpl.startReplaceableGroup(-1342122919)
                val progressBoxModifier = androidx.compose.foundation.a_2.e(
                    row.a(companion.height(Dp(56)), 1.0f, true),
                    androidx.compose.material3.MaterialTheme.colorScheme.a,
                    androidx.compose.material3.MaterialTheme.shapes.d
                )

                // Box with the progress indicator
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxContent = androidx.compose.ui.layout.a_2.j(progressBoxModifier)
                if (!hasApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                androidx.compose.runtime.Updater(composerImpl).set(boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    NodeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                NodeOutlines.materializeModifier(0, boxContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val progressModifier = androidx.compose.foundation.layout.b_2.a.a(companion, androidx.compose.ui.Alignment.Center).size(Dp(20))
                u0.w1_2.a(2, 0, 384, 24, androidx.compose.material3.MaterialTheme.colorScheme.b, 0L, composerImpl, progressModifier)
                NodeOutlines.endNode(composerImpl, false, true, false, false)
                composerImpl.endReplaceableGroup()
            } else {
                composerImpl.startReplaceableGroup(-1342122204)
                val continueText = ComposeKit.stringResource(R.string.action_continue, composerImpl)
                val continueModifier = row.a(companion, 1.0f, true)
                composerImpl.startReplaceableGroup(1157296644)
                val postEventChangedAgain = composerImpl.changed(postEvent)
                val rememberedContinue = composerImpl.rememberedValue()
                val onContinue = if (postEventChangedAgain || rememberedContinue == empty) {
                    RenderHelpers.rememberEventCallback(27, postEvent, composerImpl)
                } else {
                    rememberedContinue
                }
                composerImpl.endReplaceableGroup()
                textButton(
                    continueText, continueModifier, false, false, null, onContinue as () -> Unit, null, null,
                    0L, 0L, null, 0.0f, composerImpl, 0, 0, 4060
                )
                composerImpl.endReplaceableGroup()
            }
            // These two calls close the row and then the column, in reverse order of opening. The
            // box is already closed inside the loading branch.
            NodeOutlines.endNode(composerImpl, false, true, false, false)
            NodeOutlines.endNode(composerImpl, false, true, false, false)
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.d = ScreenContent(screenState, postEvent, modifier, changed, changed1, 26)
    }
}
