/*
 * Coil target that writes a loaded image as a PNG file, at full quality, into the public Pictures
 * directory under the given name. It then has the activity broadcast the file. The start and error
 * callbacks do nothing.
 */
package solvenia.com.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment

import coil.target.Target

import java.io.File
import java.io.FileOutputStream

internal class BitmapSaveTarget(
    private val fileName: String,
    private val activity: MainActivity,
    private val context: Context
) : Target {
    override fun onStart(placeholder: Drawable?) {
        
    }

    override fun onSuccess(result: Drawable) {
        // The cast holds only for bitmap-backed results, and any other drawable type throws here.
        val bitmap = (result as BitmapDrawable).bitmap
        val picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(picturesDirectory, fileName)
        FileOutputStream(file).use {
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                it
            )
            it.flush()
        }
        activity.broadcastFileIntent(context, file)
    }

    override fun onError(error: Drawable?) {
    
    }
}
