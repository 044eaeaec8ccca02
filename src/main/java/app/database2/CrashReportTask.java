/*
 * Runs one of several unrelated jobs as a Callable, picked by the variant fixed at construction.
 * Receiver and target are cast to whatever that job expects, so a mismatched pair throws
 * ClassCastException when that case runs. call handles variants 1 to 4 and 6 itself and forwards
 * the rest to helpers that switch on variant again, so their cases must stay aligned with call's.
 * Every Cursor opened here is closed in a finally block.
 */
package app.database2;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import app.database.impl.ReadInsightsContentfulIdDaoImpl;
import app.database.impl.OpenedCourseDao;
import app.database.impl.TriggerBlockDao;

import app.facebook.p0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import lf.l1_2;
import lf.s3_2;
import lf.t1_2;
import lf.u1_2;
import lf.u3_2;

import q8.i0_2;

import app.ui.recipes.f0_2;
import app.ui.recipes.j0_2;

// Callable whose work is chosen by variant.
public final class CrashReportTask implements Callable {
	public final int variant;
	public final Object receiver;
	public final Object target;

	public CrashReportTask(Object receiver, int variant, Object target) {
		this.variant = variant;
        this.receiver = receiver;
        this.target = target;
	}

	/**
	 * Runs the target query and returns TRUE only when a first row exists and its first column is
	 * non-zero, so a value of 5 gives TRUE and 0 or no row gives FALSE. Variant 8 reads from
	 * TriggerBlockDao's database and every other variant from OpenedCourseDao's.
	 */
	public final Boolean queryBoolean() {
		int variant = this.variant;
		boolean found = true;
		Object target = this.target;
		Object receiver = this.receiver;
		switch (variant) {
			case 8:
				{
					Cursor cursor = kb.a_2.G0(((TriggerBlockDao) receiver).database, (j0_2) target, false);
					try {
						return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) == 0 ? false : found) : Boolean.FALSE;
					} finally {
						cursor.close();
					}
				}
			default:
				{
					Cursor cursor = kb.a_2.G0(((OpenedCourseDao) receiver).database, (j0_2) target, false);
					try {
						return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) == 0 ? false : found) : Boolean.FALSE;
					} finally {
						cursor.close();
					}
				}
		}
	}

	/**
	 * Variant 0 builds WorkSpecInfo objects with their tags and progress lists; every other
	 * variant returns column 0 of each row as a String.
	 */
	public final ArrayList loadWorkSpecs() {
		int variant = this.variant;
		Object target = this.target;
		Object receiver = this.receiver;
		switch (variant) {
			case 0:
				{
					WorkSpecDao dao = (WorkSpecDao) receiver;
					Object database = dao.database;
					Object database1 = dao.database;
					((f0_2) database).c();
					ArrayList result;
					// Order matters: c() runs before the query, q() runs only after every row is
					// read without error, and l() runs in the outer finally even if the query or
					// the mapping throws.
					try {
						Cursor cursor = kb.a_2.G0((f0_2) ((WorkSpecDao) receiver).database, (j0_2) target, true);
						try {
							// First pass: every id in column 0 gets an empty list in both maps, so
							// fillTags and fillProgress see every key before any row is built.
							w.f_2 tagsById = new w.f_2(0);
							w.f_2 progressById = new w.f_2(0);
							while (cursor.moveToNext()) {
								String key = cursor.getString(0);
								if ((ArrayList) tagsById.get(key) == null) {
									tagsById.put(key, new ArrayList<>());
								}
								String key1 = cursor.getString(0);
								if ((ArrayList) progressById.get(key1) == null) {
									progressById.put(key1, new ArrayList<>());
								}
							}
							// Rewinds before the second pass; without it the next moveToNext loop
							// would find no rows.
							cursor.moveToPosition(-1);
							((WorkSpecDao) receiver).fillTags(tagsById);
							((WorkSpecDao) receiver).fillProgress(progressById);
							result = new ArrayList<>(cursor.getCount());
							while (cursor.moveToNext()) {
								boolean idIsNull = cursor.isNull(0);
								byte[] outputBytes = null;
								String id = idIsNull ? null : cursor.getString(0);
								i0_2 state = tm.a_2.S(cursor.getInt(1));
								if (!cursor.isNull(2)) {
									outputBytes = cursor.getBlob(2);
								}
								q8.l_2 output = q8.l_2.a(outputBytes);
								int runAttemptCount = cursor.getInt(3);
								int generation = cursor.getInt(4);
								ArrayList tags = (ArrayList) tagsById.get(cursor.getString(0));
								// A missing map entry falls back to an empty list, so WorkSpecInfo
								// never receives null tags or progress.
								if (tags == null) {
									tags = new ArrayList<>();
								}
								ArrayList progress = (ArrayList) progressById.get(cursor.getString(0));
								if (progress == null) {
									progress = new ArrayList<>();
								}
								result.add(new WorkSpecInfo(id, state, output, runAttemptCount, generation, tags, progress));
							}
							((f0_2) ((WorkSpecDao) receiver).database).q();
						} finally {
							cursor.close();
						}
					} finally {
						((f0_2) database1).l();
					}
					return result;
				}
			default:
				{
					Cursor cursor = kb.a_2.G0(((ReadInsightsContentfulIdDaoImpl) receiver).database, (j0_2) target, false);
					ArrayList result;
					try {
						result = new ArrayList<>(cursor.getCount());
						while (cursor.moveToNext()) {
							result.add(cursor.getString(0));
						}
					} finally {
						cursor.close();
					}
					return result;
				}
		}
	}

	/**
	 * Entry point: variants 1 to 4 and 6 do their work here, and every other variant forwards to a
	 * helper.
	 */
	@Override
	public final Object call() {
		int variant = this.variant;
		Object target = this.target;
		Object receiver = this.receiver;
		String instanceId = null;
		switch (variant) {
			case 0:
				return loadWorkSpecs();
			case 1:
				{
					l1_2 service = (l1_2) receiver;
					service.g.d0();
					String appId = ((u3_2) target).d;
					Bundle bundle = service.g.g(appId);
					return new lf.g_2(bundle);
				}
			case 2:
				{
					l1_2 service = (l1_2) receiver;
					service.g.d0();
					lf.i_2 store = service.g.i;
					s3_2.x(store);
					return store.I0((String) target);
				}
			case 3:
				{
					s3_2 analytics = (s3_2) receiver;
					u3_2 request = (u3_2) target;
					String appId = request.d;
					oc.i_2.J0(appId);
					u1_2 consent = analytics.H(appId);
					t1_2 storage = t1_2.ANALYTICS_STORAGE;
					// Both the stored value for appId and the one built from request.i0 must allow
					// ANALYTICS_STORAGE; if either does not, the message is logged and null is
					// returned.
					if (consent.i(storage) && u1_2.d(100, request.i0).i(storage)) {
						instanceId = analytics.l(request).g();
					} else {
						analytics.b().b0.d("Analytics storage consent denied. Returning null app instance id");
					}
					return instanceId;
				}
			case 4:
				// The inner switch reads variant again, and it is 4 here, so the Runnable runs and
				// null is returned.
				switch (variant) {
					case 4:
						((Runnable) target).run();
						break;
					default:
						yh.o_2.a((yh.o_2) receiver, (String) target, Boolean.FALSE);
						break;
				}
				return null;
			case 5:
				return dispatchCrashReports();
			case 6:
				// Here variant is 6, so the inner default runs and calls yh.o_2.a with the target
				// string and FALSE.
				switch (variant) {
					case 4:
						((Runnable) target).run();
						break;
					default:
						yh.o_2.a((yh.o_2) receiver, (String) target, Boolean.FALSE);
						break;
				}
				return null;
			case 7:
				return dispatchCrashReports();
			case 8:
				return queryBoolean();
			// Variant 9 takes the default branch of loadWorkSpecs, so it yields Strings rather
			// than WorkSpecInfo objects.
			case 9:
				return loadWorkSpecs();
			// Any unlisted variant, such as 10, reads through OpenedCourseDao in queryBoolean.
			default:
				return queryBoolean();
		}
	}

	/**
	 * Variant 5 deletes or sends cached reports depending on the Boolean target; other variants,
	 * such as 7, return yh.r_2.a(receiver, target).
	 */
	public final Task dispatchCrashReports() {
		int variant = this.variant;
		Object target = this.target;
		Object receiver = this.receiver;
		switch (variant) {
			case 5:
				{
					Boolean send = (Boolean) target;
					boolean booleanValue = send;
					vh.c_2 logger = vh.c_2.a;
					Task task;
					// On the false path it deletes each file in controller.g.c that matches
					// yh.o_2.r, passes the listings of fileStore's e, f and g directories to
					// ci.b_2.a, and then calls q.d(null).
					if (!booleanValue) {
						logger.g("Deleting cached crash reports...");
						PendingReports pending = (PendingReports) receiver;
						yh.o_2 controller = (yh.o_2) pending.controller;
						p0_2 filter = yh.o_2.r;
						for (File file : (List<File>) ci.c_2.x(((File) controller.g.c).listFiles(filter))) {
							file.delete();
						}
						ci.c_2 fileStore = ((ci.b_2) ((yh.o_2) pending.controller).m.c).b;
						ci.b_2.a(ci.c_2.x(((File) fileStore.e).listFiles()));
						ci.b_2.a(ci.c_2.x(((File) fileStore.f).listFiles()));
						ci.b_2.a(ci.c_2.x(((File) fileStore.g).listFiles()));
						((yh.o_2) pending.controller).q.d(null);
						task = qf.i_2.e(null);
					} else {
						logger.c("Sending cached crash reports...", null);
						boolean booleanValue1 = send;
						PendingReports pending = (PendingReports) receiver;
						yh.u_2 dataCollection = ((yh.o_2) pending.controller).b;
						// This branch runs only when send is true, so the throw cannot happen on
						// this path.
						if (!booleanValue1) {
							throw new IllegalStateException("An invalid data collection token was used.");
						}
						((qf.g_2) dataCollection.h).d(null);
						Executor executor = (Executor) ((yh.o_2) pending.controller).e.a;
						task = ((Task) pending.task).o(executor, new TaskContinuation(this, executor, 23));
					}
					return task;
				}
			default:
				return yh.r_2.a((yh.r_2) receiver, (e9.i_2) target);
		}
	}

	/**
	 * Variants 0, 8, 9 and 10 call i() on their target when this object is finalized; all others
	 * fall back to Object's finalize.
	 */
	@Override
	public final void finalize() throws Throwable {
		int variant = this.variant;
		Object target = this.target;
		switch (variant) {
			case 0:
				((j0_2) target).i();
				return;
			case 8:
				((j0_2) target).i();
				return;
			case 9:
				((j0_2) target).i();
				return;
			case 10:
				((j0_2) target).i();
				return;
			default:
				super.finalize();
				return;
		}
	}
}
