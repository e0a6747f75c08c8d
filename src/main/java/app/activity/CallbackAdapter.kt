/*
 * Bundles five unrelated callbacks in one class, and each callback casts `target` to the type it
 * needs, so an instance only works for the callback that matches the object it was built with. The
 * task continuation copies a finished task's outcome into a completion source. The file-download
 * callback parses a weights file into named tensors, renames them, builds a `Model`, then gets
 * each handler's rule file and passes it with the model to a `RuleFileCallback`. The remaining
 * callbacks publish a native component, reset an upload store, and react to a permission screen's
 * result.
 */
package app.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.crashlytics.NativeComponent
import app.crashlytics.NativeComponentProxy
import app.crashshield.CrashShieldHandler
import app.download.FileDownloadTask
import app.inject.Deferred
import app.inject.Provider
import app.lockscreen.ui.RequestPermissionDialog
import app.ml.Model
import app.ml.ModelManager
import app.ml.ModelUtils
import app.ml.RuleFileCallback
import app.ml.Tensor
import app.sync.SyncGuard
import app.upload.UploadScheduler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.text.Charsets
import org.json.JSONObject

public class CallbackAdapter public constructor(
  /* public final */ public val target: Any?,
) : FileDownloadTask.Callback, SyncGuard.CriticalSection, Deferred.DeferredHandler,
  Continuation<Any?, Any?>, ActivityResultCallback<ActivityResult> {
  public override fun then(task: Task<Any?>): Any? {
    @Suppress("UNCHECKED_CAST")
    val taskCompletionSource = this.target as TaskCompletionSource<Any?>
    // The task's result or exception is copied into the completion source, and null is returned as
    // the continuation's own value.
    if (task.isSuccessful()) {
      taskCompletionSource.setResult(task.getResult())
    } else {
      // A failed or canceled task whose exception is null leaves the completion source unset, so
      // anyone waiting on its task keeps waiting.
      if (task.getException() != null) {
        taskCompletionSource.setException(task.getException()!!)
      }
    }
    return null
  }

  public override fun onComplete(file: File) {
    @Suppress("UNCHECKED_CAST")
    val slaves = this.target as List<ModelManager.TaskHandler>
    var weights: HashMap<String, Tensor>? = null
    if (!CrashShieldHandler.isShielded(ModelUtils::class.java)) {
      try {
        try {
          // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data
          val fileInputStream: InputStream = FileInputStream(file)
          // For a file stream `available()` gives the remaining length, so the buffer and
          // `readFully` cover the whole file in one read.
          val available = fileInputStream.available()
          val dataInputStream = DataInputStream(fileInputStream)
          val bytes = ByteArray(available)
          dataInputStream.readFully(bytes)
          dataInputStream.close()
          // A file shorter than the 4-byte header yields no weights, and so no model.
          if (available >= 4) {
            val header = ByteBuffer.wrap(bytes, 0, 4)
            header.order(ByteOrder.LITTLE_ENDIAN)
            val jsonLength = header.getInt()
            // The tensor data starts right after the JSON: with a JSON length of 20, floats begin
            // at byte 24.
            var offset = jsonLength + 4
            if (available >= offset) {
              val jsonObject = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
              val names = jsonObject.names()
              val length = names.length()
              val keys = arrayOfNulls<String>(length)
              val lastIndex = length - 1
              if (lastIndex >= 0) {
                var index = 0
                do {
                  val nextIndex = index + 1
                  keys[index] = names.getString(index)
                  if (nextIndex > lastIndex) {
                    break
                  }
                  index = nextIndex
                } while (true)
              }
              // Keys are read in sorted order because the float data must follow that fixed order,
              // while JSON name order is not guaranteed.
              if (length > 1) {
                Arrays.sort(keys)
              }
              val parsed = HashMap<String, Tensor>()
              var complete = true
              var keyIndex = 0
              while (true) {
                if (keyIndex >= length) {
                  break
                }
                val key = keys[keyIndex]
                keyIndex++
                if (key == null) {
                  continue
                }
                val jsonArray = jsonObject.getJSONArray(key)
                val dimensions = jsonArray.length()
                val shape = IntArray(dimensions)
                val lastDimension = dimensions - 1
                // The element count is the product of the dimensions, so shape [2, 3] gives 6
                // floats or 24 bytes, and an empty shape gives 1.
                var size = 1
                if (lastDimension >= 0) {
                  var dimension = 0
                  do {
                    val nextDimension = dimension + 1
                    shape[dimension] = jsonArray.getInt(dimension)
                    size *= shape[dimension]
                    if (nextDimension > lastDimension) {
                      break
                    }
                    dimension = nextDimension
                  } while (true)
                }
                val byteCount = size * 4
                val next = offset + byteCount
                // A tensor that runs past the end of the file marks the set as incomplete, and the
                // whole set is dropped instead of returning partial weights.
                if (next > available) {
                  complete = false
                  break
                }
                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                data.order(ByteOrder.LITTLE_ENDIAN)
                val tensor = Tensor(shape)
                data.asFloatBuffer().get(
                  tensor.data,
                  0,
                  size
                )
                parsed.put(key, tensor)
                // Each tensor's bytes follow the previous one's with no padding.
                offset = next
              }
              if (complete) {
                weights = parsed
              }
            }
          }
        } catch (e: Exception) {
          // unreadable weights: no model is built
        }
      } catch (th: Throwable) {
        // Errors that escape the inner handler are reported against `ModelUtils`, and `weights`
        // stays null.
        CrashShieldHandler.reportCrash(ModelUtils::class.java, th)
      }
    }
    // Keys present in the mapping are renamed and the others are kept. A key that maps to null,
    // or a mapping that can't be had, discards the whole set.
    var renamed: HashMap<String, Tensor>? = null
    if (weights != null) {
      val remapped = HashMap<String, Tensor>()
      val mapping: Map<String, String?>? = if (CrashShieldHandler.isShielded(Model::class.java)) {
        null
      } else {
        try {
          Model.mapping
        } catch (th: Throwable) {
          CrashShieldHandler.reportCrash(Model::class.java, th)
          null
        }
      }
      var complete = true
      for (entry in weights.entries) {
        var key = entry.key
        // For example, the mapping {a→x} turns weights {a, b} into {x, b}. Two keys that map to
        // the same name overwrite each other in map iteration order.
        if (mapping == null || mapping.containsKey(entry.key)) {
          val mappedKey = mapping?.get(entry.key)
          if (mappedKey == null) {
            complete = false
            break
          }
          key = mappedKey
        }
        remapped.put(key, entry.value)
      }
      if (complete) {
        renamed = remapped
      }
    }
    var model: Model? = null
    if (renamed != null) {
      // If the `Model` constructor fails, the exception is swallowed and the early return below
      // skips every handler.
      try {
        model = Model(renamed)
      } catch (exception: Exception) {}
    }
    if (model == null) {
      return
    }
    for (handler in slaves) {
      // For example, use case "foo" at version 3 gives the file name "foo_3_rule" inside the model
      // directory.
      val fileName = StringBuilder().append(handler.useCase).append('_').append(handler.version).append("_rule").toString()
      val ruleUrl = handler.ruleUrl
      val callback = RuleFileCallback(handler, model)
      val ruleFile = File(ModelUtils.getModelDir(), fileName)
      // A download is started only when a URL exists and no local copy exists yet; otherwise the
      // callback is called at once with the local path.
      if (ruleUrl != null && !ruleFile.exists()) {
        FileDownloadTask(ruleUrl, ruleFile, callback).execute()
        continue
      }
      callback.onComplete(ruleFile)
    }
  }

  public override fun handle(provider: Provider) {
    val proxy = this.target as NativeComponentProxy
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
    }
    // The debug line is logged only when that tag allows DEBUG, and the provider's instance is
    // then stored in the proxy.
    proxy.availableNativeComponent.set(provider.get() as NativeComponent)
  }

  /**
   * This runs as a critical section of `SyncGuard`, so the store reset happens under whatever
   * exclusion the guard gives, and null is returned because there is no result.
   */
  public override fun execute(): Any? {
    (this.target as UploadScheduler).store.reset()
    return null
  }

  public override fun onActivityResult(result: ActivityResult) {
    val dialog = this.target as RequestPermissionDialog
    // The dialog closes only when both audio recording and drawing over other apps are allowed.
    if (ContextCompat.checkSelfPermission(dialog.requireActivity(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
      && Settings.canDrawOverlays(dialog.requireActivity())) {
      dialog.dismiss()
    } else {
      // The overlay settings screen for this package opens only when the overlay permission is
      // missing. A missing audio permission alone just shows the `rlNative` view.
      if (!Settings.canDrawOverlays(dialog.requireActivity())) {
        dialog.overlayPermissionLauncher.launch(
          Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${dialog.requireActivity().packageName}"))
        )
      }
      dialog.binding.rlNative.setVisibility(View.VISIBLE)
    }
  }
}
