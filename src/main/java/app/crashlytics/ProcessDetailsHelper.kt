/*
 * Collects details of running processes that share the app's UID and picks out the current one.
 * When the activity manager does not list the current process, it builds a record from the PID and
 * a name reported by the OS. Each record is filled through t_2.a_2() with a name, a pid, an
 * importance and a flag marking the app's default process.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import q9.f0_2
import q9.t_2

object ProcessDetailsHelper {
    /** Build ProcessDetails with the provided information. */
    fun buildProcessDetails(
        processName: String, pid: Int = 0, importance: Int = 0
    ): t_2 = with(t_2.a_2()) {
        a = processName
        b = pid
        c = importance
        // The flag is fixed to false, so a record built here never marks itself as the default
        // process.
        d = false
        a()
    }

    /** Get all running processes that is same UID with current application's process */
    fun getSameUidProcesses(context: Context): List<t_2> {
        val uid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null list yields an empty list, and null entries are
        // dropped.
        val processes = am?.runningAppProcesses.orEmpty().filterNotNull()
        return processes.filter { it.uid == uid }.map {
            with(t_2.a_2()) {
                // A listed process without a name throws, so the whole call fails rather than
                // skipping that entry.
                a = it.processName ?: throw NullPointerException("Null processName")
                b = it.pid
                c = it.importance
                // True only for the process whose name equals the app's default process name from
                // applicationInfo.
                d = it.processName == myProcessName
                a()
            }
        }
    }

    /** Get process details of the current running process */
    fun getCurrentProcessDetails(context: Context): f0_2.e.d_2.a_2.c_2 {
        val myPid = Process.myPid()
        return getSameUidProcesses(context).find { it.b() == myPid } ?: buildProcessDetails(
            processName = when {
                // Process.myProcessName needs API 33 and Application.getProcessName needs API 28,
                // so below 28 the fallback name is empty.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName().orEmpty()
                else -> ""
            },
            pid = myPid
        )
    }
}
