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

object ViewBindings {

    // Runs the block on the transaction dispatcher if one is active, otherwise
    // starts a transaction on the database's transaction executor.
    @JvmStatic
    fun withTransaction(db: x7.f0_2?, block: DaoCallAdapter?, continuation: an.c_2): Any? {
        val transactionBlock = x7.h0_2(db, block, null)
        val transactionElement = continuation.g().x(x7.n0_2.i) as x7.n0_2?
        val dispatcher = transactionElement?.d
        if (dispatcher != null) {
            return tm.a_2.r0(continuation, dispatcher, transactionBlock)
        }
        val context: CoroutineContext = continuation.g()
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
        mod: i1.p_2?,
        onClick: (() -> Unit)?,
        composer: w0.n_2,
        changed: Int
    ) {
        val composerImpl = composer as w0.r_2
        composerImpl.W(127360093)
        var dirty = changed
        // Each parameter has 3 bits in `changed`: bits 1-3 for `mod`, bits 4-6 for `onClick`. A
        // value of 4 (or 32) marks it as changed, 2 (or 16) as unchanged.
        if (changed and 14 == 0) {
            dirty = dirty or (if (composerImpl.g(mod)) 4 else 2)
        }
        if (changed and 112 == 0) {
            dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
        }
        // 91 masks both parameter slots; 18 = 2 | 16 means both are unchanged. The body is skipped
        // only in that case, and only when composerImpl.B() allows skipping.
        if ((dirty and 91) != 18 || !composerImpl.B()) {
            val modifier = androidx.compose.ui.draw.a_2.b(mod, u0.e1_2.e(composerImpl).c)
            composerImpl.V(1157296644)
            val onClickChanged = composerImpl.g(onClick)
            var remembered = composerImpl.K()
            // The click lambda is rebuilt only when `onClick` changes or the slot is still empty,
            // so recompositions otherwise reuse the same instance.
            if (onClickChanged || remembered == w0.m_2.d) {
                remembered = ComposeLambda(29, onClick)
                composerImpl.h0(remembered)
            }
            composerImpl.t(false)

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
            composerImpl.P()
        }
        // The restart block receives the original `changed`, not `dirty`, so a restart
        // re-evaluates the parameters itself.
        composerImpl.v()?.d = ReducerLambda(mod, onClick, changed, 1)
    }

    @JvmStatic
    fun RefreshButton(
        changed: Int,
        changed1: Int,
        composer: w0.n_2,
        mod: i1.p_2?,
        onRefreshClicked: () -> Unit
    ) {
        val composerImpl = composer as w0.r_2
        var modifier = mod
        composerImpl.W(-980056769)
        var dirty = changed
        // A set bit in `changed1` marks a parameter as not supplied. It is then treated as static
        // (6, 48) without comparing it.
        if (changed1 and 1 != 0) {
            dirty = dirty or 6
        } else if (changed and 14 == 0) {
            dirty = dirty or (if (composerImpl.i(onRefreshClicked)) 4 else 2)
        }
        if (changed1 and 2 != 0) {
            dirty = dirty or 48
        } else if (changed and 112 == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        if ((dirty and 91) != 18 || !composerImpl.B()) {
            // `modifier` takes the i1.m_2.b default only inside the body. The restart block at the
            // end gets the value as it is at that point.
            if (changed1 and 2 != 0) {
                modifier = i1.m_2.b
            }
            composerImpl.V(-492369756)
            var remembered = composerImpl.K()
            val empty = w0.m_2.d
            // The animation value starts at 0f once and survives recompositions.
            // `DispatchFunction` and `LayerLambda` share this same instance.
            if (remembered == empty) {
                remembered = z.f_2.a(0f)
                composerImpl.h0(remembered)
            }
            composerImpl.t(false)
            val animationRunner = remembered as z.e_2

            val rememberedScope = ComposeHelpers.startGroupsAndRemember(composerImpl, 773894976, -492369756)
            val scopeHolder = if (rememberedScope == empty) RenderHelpers.rememberCoroutineScopeHolder(
                w0.t_2.h(
                    kotlin.coroutines.j_2.d,
                    composerImpl
                ), composerImpl
            ) else rememberedScope
            composerImpl.t(false)
            val scope = (scopeHolder as w0.d0_2).d
            composerImpl.t(false)
            ok.q_2.p(
                DispatchFunction(scope, onRefreshClicked, animationRunner, 16),
                androidx.compose.ui.graphics.a_2.n(
                    androidx.compose.foundation.layout.c_2.l(modifier, 24),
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
            composerImpl.P()
        }
        composerImpl.v()?.d = SlotContentLambda(changed, changed1, 9, onRefreshClicked, modifier)
    }

    @JvmStatic
    fun EventContent(
        state: ReadLessonState,
        postEvent: (Any?) -> Unit,
        modifier: i1.p_2?,
        composer: w0.n_2,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as w0.r_2
        composerImpl.W(1127615992)
        // Unlike the functions around it, this body has no skip check and runs on every
        // recomposition.
        val modifier2 = if (changed1 and 4 != 0) i1.m_2.b else modifier
        val backgroundColor = state.backgroundColor
        u0.j3_2.a(
            androidx.compose.foundation.layout.c_2.c(modifier2, 1.0f),
            null,
            backgroundColor,
            0L,
            0.0f,
            0.0f,
            null,
            rn.e0_2.F(composerImpl, 1842081021, ReadLessonContent(state, postEvent, changed, 1)),
            composerImpl,
            12582912,
            122
        )
        composerImpl.v()?.d = EventContentScope(state, postEvent, modifier2, changed, changed1, 17)
    }

    @JvmStatic
    fun RenewMealPlanScreen(
        screenState: RenewMealPlanState,
        postEvent: (Any?) -> Unit,
        mod: i1.p_2?,
        composer: w0.n_2,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as w0.r_2
        var modifier = mod
        composerImpl.W(-1269718678)
        var dirty = changed
        if (changed1 and 1 != 0) {
            dirty = dirty or 6
        } else if (changed and 14 == 0) {
            dirty = dirty or (if (composerImpl.g(screenState)) 4 else 2)
        }
        if (changed1 and 2 != 0) {
            dirty = dirty or 48
        } else if (changed and 112 == 0) {
            dirty = dirty or if (composerImpl.i(postEvent)) 32 else 16
        }
        if (changed1 and 4 != 0) {
            dirty = dirty or 384
        } else if (changed and 896 == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 256 else 128
        }
        // Three parameter slots: 731 masks them and 146 = 2 | 16 | 128 means all three are
        // unchanged.
        if ((dirty and 731) != 146 || !composerImpl.B()) {
            val companion = i1.m_2.b
            if (changed1 and 4 != 0) {
                modifier = companion
            }
            val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, 16, 8)

            // Column
            composerImpl.V(-483455358)
            val columnPolicy = e0.z_2.a(e0.m_2.c, i1.a_2.Y, composerImpl)
            composerImpl.V(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.p()
            val nodeFactory = d2.k_2.b
            val columnContent = androidx.compose.ui.layout.a_2.j(paddedModifier)
            // The same `hasApplier` result is reused for the row and box below, since all three
            // nodes go to the same applier.
            val hasApplier = composerImpl.a is w0.e_2
            if (!hasApplier) {
                kn.q_2.q()
            }
            composerImpl.Y()
            if (composerImpl.O) composerImpl.o(nodeFactory) else composerImpl.k0()
            val setMeasurePolicy = d2.k_2.f
            rn.e0_2.Z(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = d2.k_2.e
            rn.e0_2.Z(composerImpl, columnLocals, setLocals)
            val setKeyHash = d2.k_2.i
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                NodeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            NodeOutlines.materializeModifier(0, columnContent, w0.m2_2(composerImpl), composerImpl, 2058660585)
            val column = e0.b0_2.a

            val title = ComposeKit.stringResource(R.string.meal_plan_screen_title, composerImpl)
            val titleStyle = u0.e1_2.f(composerImpl).d
            u0.m4_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                l2.j0_2.a(0, 16777214, u0.e1_2.c(composerImpl).a, 0L, 0L, 0L, null, titleStyle, null, null, null, null),
                composerImpl, 0, 0, 65534
            )
            ComposeKit.FixedSpacer(70, null, composerImpl, 6, 2)
            val logo = IconResources.painterResource(2131231431, composerImpl)
            val centerHorizontally = i1.a_2.Z
            androidx.compose.foundation.a_2.c(
                logo, null, column.b(companion, centerHorizontally), null, null, 0.0f, null, composerImpl, 56, 120
            )
            ComposeKit.FixedSpacer(16, null, composerImpl, 6, 2)
            val renewTitle = ComposeKit.stringResourceFormatted(
                R.string.meal_plan_renew_title,
                arrayOf<Any?>(screenState.title.resolve(composerImpl)),
                composerImpl
            )
            val primaryColor = u0.e1_2.c(composerImpl).a
            u0.e1_2.f(composerImpl)
            // The theme must provide LocalExtraTypography as FastingExtraTypography; otherwise the
            // screen fails with IllegalStateException.
            val typography = composerImpl.m(ThemeLocals.LocalExtraTypography) as? FastingExtraTypography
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
                column.b(androidx.compose.foundation.layout.c_2.d(companion, 1.0f), centerHorizontally),
                primaryColor, 0L, null, null, null, 0L, null,
                w2.i_2(3), 0L, 0, false, 0, 0, null, renewTitleStyle, composerImpl, 0, 0, 65016
            )
            ComposeKit.FixedSpacer(16, null, composerImpl, 6, 2)

            // Row of buttons
            composerImpl.V(693286680)
            val rowPolicy = e0.p1_2.a(e0.m_2.a, i1.a_2.M, composerImpl)
            composerImpl.V(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.p()
            val rowContent = androidx.compose.ui.layout.a_2.j(companion)
            if (!hasApplier) {
                kn.q_2.q()
            }
            composerImpl.Y()
            if (composerImpl.O) composerImpl.o(nodeFactory) else composerImpl.k0()
            rn.e0_2.Z(composerImpl, rowPolicy, setMeasurePolicy)
            rn.e0_2.Z(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                NodeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            NodeOutlines.materializeModifier(0, rowContent, w0.m2_2(composerImpl), composerImpl, 2058660585)
            val row = e0.r1_2.a

            val cancelText = ComposeKit.stringResource(R.string.cancel, composerImpl)
            val cancelModifier = row.a(companion, 1.0f, true)
            composerImpl.V(1157296644)
            val postEventChanged = composerImpl.g(postEvent)
            val rememberedCancel = composerImpl.K()
            val empty = w0.m_2.d
            // Cancel and continue get separate remembered callbacks (26, 27). Each is rebuilt only
            // when `postEvent` changes.
            val onCancel = if (postEventChanged || rememberedCancel == empty) {
                RenderHelpers.rememberEventCallback(26, postEvent, composerImpl)
            } else {
                rememberedCancel
            }
            composerImpl.t(false)
            FastingTextButton(
                cancelText, cancelModifier, false, null, null, 0L, onCancel as () -> Unit, null, 0.0f,
                composerImpl, 0, 444
            )
            ComposeKit.HorizontalSpacer(12, null, composerImpl, 6, 2)
            // The two branches use different group keys, so switching `isLoading` replaces the
            // continue button with the progress box instead of reusing its slots.
            if (screenState.isLoading) {
                composerImpl.V(-1342122919)
                val progressBoxModifier = androidx.compose.foundation.a_2.e(
                    row.a(androidx.compose.foundation.layout.c_2.e(companion, 56), 1.0f, true),
                    u0.e1_2.c(composerImpl).a,
                    u0.e1_2.e(composerImpl).d
                )

                // Box with the progress indicator
                composerImpl.V(733328855)
                val boxPolicy = e0.s_2.c(i1.a_2.d, false, composerImpl)
                composerImpl.V(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.p()
                val boxContent = androidx.compose.ui.layout.a_2.j(progressBoxModifier)
                if (!hasApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) composerImpl.o(nodeFactory) else composerImpl.k0()
                rn.e0_2.Z(composerImpl, boxPolicy, setMeasurePolicy)
                rn.e0_2.Z(composerImpl, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    NodeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                NodeOutlines.materializeModifier(0, boxContent, w0.m2_2(composerImpl), composerImpl, 2058660585)
                val progressModifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.b_2.a.a(companion, i1.a_2.w),
                    20
                )
                u0.w1_2.a(2, 0, 384, 24, u0.e1_2.c(composerImpl).b, 0L, composerImpl, progressModifier)
                NodeOutlines.endNode(composerImpl, false, true, false, false)
                composerImpl.t(false)
            } else {
                composerImpl.V(-1342122204)
                val continueText = ComposeKit.stringResource(R.string.action_continue, composerImpl)
                val continueModifier = row.a(companion, 1.0f, true)
                composerImpl.V(1157296644)
                val postEventChangedAgain = composerImpl.g(postEvent)
                val rememberedContinue = composerImpl.K()
                val onContinue = if (postEventChangedAgain || rememberedContinue == empty) {
                    RenderHelpers.rememberEventCallback(27, postEvent, composerImpl)
                } else {
                    rememberedContinue
                }
                composerImpl.t(false)
                textButton(
                    continueText, continueModifier, false, false, null, onContinue as () -> Unit, null, null,
                    0L, 0L, null, 0.0f, composerImpl, 0, 0, 4060
                )
                composerImpl.t(false)
            }
            // These two calls close the row and then the column, in reverse order of opening. The
            // box is already closed inside the loading branch.
            NodeOutlines.endNode(composerImpl, false, true, false, false)
            NodeOutlines.endNode(composerImpl, false, true, false, false)
        } else {
            composerImpl.P()
        }
        composerImpl.v()?.d = ScreenContent(screenState, postEvent, modifier, changed, changed1, 26)
    }
}
