/*
 * Shows a PDF bundled in the app's assets in an in-place viewer, and lets the user share it or
 * open it in another app. For either action the asset is first copied into internal storage,
 * replacing any earlier copy. The copy is then exposed through a FileProvider content URI that the
 * chosen app is allowed to read. A failure to delete, create or write the file ends the action
 * with an error dialog instead of a chooser.
 */
package com.syrivel.photometrics.presentation.ui.activities

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.syrivel.photometrics.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(R.layout.product_catalog)
open class CatalogActivity : AppCompatActivity() {

    @ViewById(R.id.pdfView)
    lateinit var pdfView: PDFView

    @ViewById(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @AfterViews
    fun afterViews() {
        toolbar.setTitle(R.string.product_catalog)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        setSupportActionBar(toolbar)
        actionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Pages scroll sideways and snap one at a time. With FitPolicy.BOTH and fitEachPage, each
        // page is scaled to fit both the width and the height of the view.
        pdfView
            .fromAsset("product_catalog.pdf")
            .swipeHorizontal(true)
            .pageFling(true)
            .enableAnnotationRendering(true)
            .defaultPage(0)
            .enableDoubletap(true)
            .pageFitPolicy(FitPolicy.BOTH)
            .pageSnap(true)
            .fitEachPage(true)
            .load()
    }

    @Throws(IOException::class)
    private fun createFile(assetName: String): File {
        // The copy lives in internal storage under the asset's own name, so repeated shares reuse
        // one path.
        val outFile = File("${filesDir.path}/$assetName")
        // The old copy is deleted first, and a failed delete or a failed create throws. So the
        // method only returns a freshly created empty file, and every failure reaches
        // shareOrOpenPdf as IOException.
        if (outFile.exists()) {
            val deleted = outFile.delete()
            if (!deleted) {
                throw IOException()
            }
        }

        val created = outFile.createNewFile()
        if (!created) {
            throw IOException()
        }
        return outFile
    }

    @Throws(IOException::class)
    private fun copyAssetToFile(assetName: String, file: File) {
        val buffer = ByteArray(1024)
        assets.open(assetName).use { source ->
            FileOutputStream(file).use { destination ->
                var read = source.read(buffer)
                // read returns -1 at end of stream, which ends the loop. use closes both streams
                // even when a read or write throws.
                while (read > 0) {
                    destination.write(buffer, 0, read)
                    read = source.read(buffer)
                }
            }
        }
    }

    private fun createShareIntent(file: File, action: String): Intent {
        // The authority is the package name plus .provider. The file must lie under a path that
        // this provider exposes, or no URI is issued.
        val uri = FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", file)
        val intent = Intent(action)
        // Without this flag the receiving app cannot open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(uri, "application/pdf")
        // A share target reads the file from the stream extra.
        if (action == Intent.ACTION_SEND) intent.putExtra(Intent.EXTRA_STREAM, uri)
        return intent
    }

    private fun shareOrOpenPdf(assetName: String, action: String) {
        try {
            val outFile = createFile(assetName)
            copyAssetToFile(assetName, outFile)
            startActivity(Intent.createChooser(createShareIntent(outFile, action), null))
        } catch (e: IOException) {
            e.printStackTrace()
            AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.share_error)
                .show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                shareOrOpenPdf("product_catalog.pdf", Intent.ACTION_SEND)
                true
            }
            R.id.action_open_with -> {
                shareOrOpenPdf("product_catalog.pdf", Intent.ACTION_VIEW)
                true
            }
            else -> false
        }
    }

    companion object
}
