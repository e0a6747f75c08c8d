package app.lockscreen.ui

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.evretia.gartelor.applock.lockscreen.view.PreviewThemeActivity
import com.evretia.gartelor.applock.lockscreen.view.ThemeActivity
import app.model.DataModelTheme
import java.io.IOException
import java.io.StringWriter

/**
 * Opens PreviewThemeActivity for the tapped theme, passing it as JSON under "theme" and its index
 * under "position".
 */
class ThemePreviewClickHandler(val activity: ThemeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val theme = activity.recycleTheme.getThemeItems()[position]
        //<-- Mở intent chuyển sang màn hình xem trước chủ đề -->
        val intent = Intent(activity, PreviewThemeActivity::class.java)
        // <-- Chuyển đổi đối tượng theme thành chuỗi JSON bằng cách sử dụng thư viện Gson -->
        val gson = Gson()
        // A null entry is still sent, as the JSON literal null, so the "theme" extra is always
        // set.
        if (theme == null) {
            val writer = StringWriter()
            // Nếu theme null, ghi JsonNull ra JSON
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer))
            } catch (e: IOException) {
                // IOException from the writer is rethrown unchecked as JsonIOException.
                throw JsonIOException(e)
            }

            val themeJson = writer.toString()
            //<-- Đặt dữ liệu theme vào Intent -->
            intent.putExtra("theme", themeJson)

        } else {
            //<-- Hoặc, đưa đối tượng theme khác null vào Gson để chuyển đổi thành JSON -->
            val writer = StringWriter()
            try {
                // This uses the same JSON string form as the null branch, so the receiver parses
                // one format.
                gson.toJson(theme, DataModelTheme::class.java, gson.newJsonWriter(writer))
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
            val themeJson = writer.toString()
            //<-- Đặt dữ liệu theme vào Intent -->
            intent.putExtra("theme", themeJson)
        }
        //<-- Đặt vị trí của chủ đề trong Intent -->
        intent.putExtra("position", position)
        // <-- Bắt đầu Activity mới (PreviewThemeActivity) để hiển thị xem trước chủ đề -->
        activity.startActivity(intent)
    }
}
