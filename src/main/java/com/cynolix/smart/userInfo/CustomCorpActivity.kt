package com.cynolix.smart.userInfo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Avatar crop screen under uCrop's contract: shows the centre square of EXTRA_INPUT_URI, at most
 * EXTRA_MAX_SIZE_X/Y pixels, and on confirm writes it as JPEG to the file of EXTRA_OUTPUT_URI.
 */
class CustomCorpActivity : AppCompatActivity() {
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bitmap = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
            ?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
            ?.let { cropSquare(it) }
        val buttons = LinearLayout(this)
        for (confirm in listOf(false, true)) {
            buttons.addView(TextView(this).apply {
                text = if (confirm) getConfirmText(context) else getCancelText(context)
                gravity = Gravity.CENTER
                setPadding(0, 40, 0, 40)
                setOnClickListener { if (confirm) save() else finish() }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageBitmap(bitmap) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
    }

    private fun cropSquare(src: Bitmap): Bitmap {
        val size = minOf(src.width, src.height)
        val square = Bitmap.createBitmap(src, (src.width - size) / 2, (src.height - size) / 2, size, size)
        val max = minOf(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, size), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, size))
        return if (max in 1 until size) Bitmap.createScaledBitmap(square, max, max, true) else square
    }

    private fun save() {
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val crop = bitmap
        if (output != null && crop != null) {
            File(output.path!!).outputStream().use { crop.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        }
        finish()
    }
}
