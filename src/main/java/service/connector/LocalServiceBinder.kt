package service.connector

import android.app.Service
import android.os.Binder

/**
 * Binder that holds the bound [service] instance.
 */
class LocalServiceBinder(val service: Service) : Binder()
