/*
 * Background job that runs the injected liquid seeder once and then reports success; an exception
 * from the seeder leaves doWork before the success result is returned.
 */
package tech.torravel.fastingapp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.hydration2.DefaultLiquidSeeder

class InitHydrationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val initLiquidsInteractor: DefaultLiquidSeeder,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        initLiquidsInteractor.invoke()
        return Result.success()
    }
}
