/*
 * PDF file helpers: download a URL into a file, copy a PDF into shared Downloads storage, register
 * it with the media scanner and open it in a viewer. On Android Q and later, saving goes through
 * MediaStore with an app-cache fallback, while earlier versions copy straight into public
 * Downloads.
 */
package app.base.utils

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun insertIntoDownloads(
    file: File,
    context: Context,
    parentFolderName:String,
    fileName: String,
    childFolder: String
): File? {
    try {
        // Path relative to the storage root, such as Download/parent/child.
        val relativeLocation  = Environment.DIRECTORY_DOWNLOADS +"/"+ parentFolderName +"/"+childFolder
        // A timestamp suffix in yyyyMMdd_HHmmss form keeps repeated saves of the same name apart.
        val finalFileName = fileName + '_' + try {
            SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.ENGLISH
            ).format(Date())
        } catch (e: Exception) {
            null
        }
        val value = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, finalFileName)
            put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
           put(MediaStore.Downloads.RELATIVE_PATH, relativeLocation)
        }
        // The returned File is built from the path pieces, not read back from the inserted URI.
        var localFile = File(Environment.getExternalStorageDirectory(), "$relativeLocation/${finalFileName}.pdf")
        val resolver = context.contentResolver
        // A null URI means the entry could not be created, and the caller gets null.
        val insert = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, value) ?: return null
        if (insert != null) {
            // Copies the source bytes into the new entry, and any exception here is caught below
            // and returns null.
            resolver.openOutputStream(insert).use { outputStream ->
                file.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream!!, DEFAULT_BUFFER_SIZE)
                }
            }
        }

        return localFile
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Streams the URL's response body into file on the IO dispatcher, creating parent folders first.
 */
suspend fun downloadIntoFile(file: File, url: URL) {
    withContext(Dispatchers.IO){
        try {
            file.parentFile?.mkdirs()
            // Instrumented by Firebase Performance Monitoring, which records the request.
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            BufferedInputStream (connection.inputStream).use { inputStream ->
            BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
            var i: Int
            val bytes = ByteArray(DEFAULT_BUFFER_SIZE)
            // read returns -1 at end of stream, and each pass writes only the i bytes just read.
            while (inputStream.read(bytes).also { i = it } != -1) {
                outputStream.write(bytes, 0, i)
            }
            outputStream.flush()
            }
            }

        }catch (e:Exception){
            // Removes the partial file on any failure, including coroutine cancellation, then
            // rethrows.
            file.delete()
            throw  e
        }
    }
}

/**
 * Asks the media scanner to index the file, with no MIME type or completion callback.
 */
fun File.scanFile(context: Context){
    MediaScannerConnection.scanFile(
        context,
        arrayOf(absolutePath),
        null,
        null
    )
}

/**
 * Offers a chooser of PDF viewers through a content URI first. If that throws, it falls back to
 * the document picker and reports failures through onMessage.
 */
fun File.openPdf(context: Context, onMessage:(message:String)->Unit){
    try {
        // The authority must match a FileProvider registered by the app, and the file must lie
        // under one of its paths, or this throws.
        val uri = FileProvider.getUriForFile(
            context,
            "com.example.app.provider",
            this
        )
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/pdf")
        context.startActivity(Intent.createChooser(intent, "Open File"))
    }catch (e:Exception){
        try {
            val uri = Uri.fromFile(this)
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.type = "application/pdf"
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            onMessage("No PDF Viewer apps installed in your mobile.")
        } catch (ex: Exception) {
            onMessage("Issue in PDF file viewer")
        }
    }
}


suspend fun savePdfInLocalStorage(

    file: File,
    context: Context,
    parentFolderName:String,
    fileName:String,
    childFolder:String,

):File? = withContext(Dispatchers.IO) {

   if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q) {
       var localFile= insertIntoDownloads(file,context,parentFolderName,fileName,childFolder)
       // MediaStore insertion failed, so the PDF is copied under the app's external cache
       // directory instead, overwriting any file of that name.
       if(localFile == null){
           var parentDir = File(context.externalCacheDir, parentFolderName)
           var childDir =  "$parentDir/${childFolder}"
           var pdfDire = "$childDir/${fileName}.pdf"
           localFile = File(pdfDire)
           file.copyTo(localFile,true)
       }
      localFile
   }else{
       // Before Android Q the PDF is written straight into public Downloads under
       // parentFolderName/childFolder.
       var parentFile =
           File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
               .toString() + "/${parentFolderName}")
       var childFile = File("${parentFile}/${childFolder}")
       var pdfFile = File("${childFile}/$fileName.pdf")
       file.copyTo(pdfFile, overwrite = true)
       pdfFile
   }
}

/**
 * Returns null instead of throwing when the string is not a valid URL.
 */
suspend fun String.toURLOrNull() = withContext(Dispatchers.IO) { try { URL(this@toURLOrNull) } catch (e:Exception){ null } }
