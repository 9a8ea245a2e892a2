/*
 * Queues file downloads into per-package folders under external storage and acts on the results.
 * Type 0 tasks install the file as an app, and type 1 tasks report the file path to a caller's
 * listener. All state is static and shared. The start methods build a DownloadRequest and post it
 * to downloadHandler as message 0. beginDownload records the task in pendingTasks under its URL
 * and passes it to Downloader, and finishDownload later looks the task up by that same URL.
 * initialize wires a DownloadCallback into the Downloader, which is the path by which
 * finishDownload is reached.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.wap3.baselib.download.Downloader;
import com.wap3.baselib.util.AppInstaller;
import com.wap3.baselib.util.PackageUtil;
import com.wap3.baselib.util.StorageUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class DownloadManager {
	static Handler downloadHandler;
	static String downloadDirName = StringTable.get(StringTable.DOWNLOAD_DIR);
	public static String downloadPath;
	private static DownloadManager instance = null;
	/**
	 * Keyed by download URL, so each URL has at most one pending task. finishDownload removes the
	 * entry once the result has been handled.
	 */
	static Map pendingTasks = new HashMap();
	Context context;

	static {
		// When external storage is unavailable, downloadPath stays null, and beginDownload then
		// registers no task.
		if(StorageUtil.isExternalStorageAvailable()){
			downloadPath = new File(Environment.getExternalStorageDirectory(), downloadDirName).getAbsolutePath();
			System.out.println("downloadPath = "+downloadPath);
		}
	}

	/**
	 * Creates a single instance lazily; that instance keeps the first context passed, and later
	 * contexts are ignored.
	 */
	public static DownloadManager getInstance(Context context){
		if(instance == null){
			instance = new DownloadManager(context);
		}
		return instance;
	}

	public final void initialize(){
		downloadHandler = new DownloadHandler();
		Downloader.getInstance().init(this.context);
		Downloader.getInstance().start();
		// The callback is bound to this instance, and its context is the one finishDownload uses
		// for installs.
		Downloader.getInstance().setListener(new DownloadCallback(this));
	}
	
	private DownloadManager(Context context){
		this.context = context;
	}
	
	/**
	 * Start download request
	 * @param c context to run on
	 * @param url download url
	 */
	public static void startDownload(Context c, String url, String packageName, String folder) {
		// An app already installed under packageName is neither downloaded nor reinstalled.
		if(PackageUtil.isInstalled(c, packageName)){
			return;
		}
		
		DownloadRequest request = new DownloadRequest();
	    request.context = c;
	    request.url = url;
	    
	    DownloadTask task = new DownloadTask();
	    task.type = 0;
	    task.folder = folder;
	    task.packageName = packageName;
	    String downloadFileName = getFileNameFromUrl(url);
	    if(downloadFileName == null){
	    	return;
	    }
	    task.fileName = downloadFileName;
	    
	    // Files are stored at downloadPath/packageName/folder/fileName. When a file already exists
	    // there, it is installed directly instead of being downloaded again.
	    task.dirPath = downloadPath + File.separator + packageName + File.separator + folder;
	    
	    request.task = task;
	    File destFolder = new File(task.dirPath);
	    if(!destFolder.exists()){
	    	destFolder.mkdirs();
	    }
	    
	    // The handler is created on demand here, so this method never posts to a null handler,
	    // even before initialize has run.
	    if (downloadHandler == null){
	    	downloadHandler = new DownloadHandler();
		}
	      
	    File destFile = new File(destFolder, task.fileName);
	    if(!destFile.exists()){
	    	Log.e("TAG", "fileName = "+downloadFileName);
	    	downloadHandler.obtainMessage(0, request).sendToTarget();
		} else {
			try{
				AppInstaller.install(c, new File(task.dirPath, task.fileName)
			    	    .getAbsolutePath());
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Start download request
	 * @param c context to run on
	 * @param url download url
	 */
	public static void startDownloadWithCallback(Context c, String packageName, String url,
			String folder, DownloadCompleteListener callback) {
		
		DownloadRequest request = new DownloadRequest();
	    request.context = c;
	    request.url = url;
	    
	    // Unlike startDownload, this method does no installed check. When the file already exists,
	    // callback runs on the calling thread before this method returns.
	    DownloadTask task = new DownloadTask();
	    task.type = 1;
	    task.folder = folder;
	    task.callback = callback;
	    String downloadFileName = getFileNameFromUrl(url);
	    if(downloadFileName == null){
	    	return;
	    }
	    task.fileName = downloadFileName;
	    
	    task.dirPath = downloadPath + File.separator + packageName + File.separator + folder;
	    
	    request.task = task;
	    File destFolder = new File(task.dirPath);
	    if(!destFolder.exists()){
	    	destFolder.mkdirs();
	    }
	      
	    File destFile = new File(destFolder, task.fileName);
	    if(!destFile.exists()){
	    	 downloadHandler.obtainMessage(0, request).sendToTarget();
		} else {
			callback.onDownloadComplete(url, new File(downloadPath + File.separator
					+ packageName + File.separator + folder, task.fileName).getAbsolutePath());
		}
	}
	
	/**
	 * Registers the task and hands it to the downloader, unless the same url
	 * is already pending for the same folder.
	 */
	static void beginDownload(Context context, String url, DownloadTask task){
		Log.e("TAG", "begin download = "+task.dirPath);
		// URI.create throws IllegalArgumentException for a string that is not a valid URI; such a
		// URL is dropped without being recorded.
		try{
			URI.create(url);
		} catch(Exception e){
			e.printStackTrace();
			return;
		}
		if(downloadPath != null && task.dirPath != null){
			DownloadTask pending = (DownloadTask)pendingTasks.get(url);
			// A URL that is already pending is downloaded again only if the pending task names a
			// different, non-null folder, and the new task then replaces it. For example, pending
			// folder a with a new task for folder a is skipped, while pending a with a new task
			// for b re-registers and downloads again.
			if(pending == null || pending.folder != null && !pending.folder.equals(task.folder)){
				pendingTasks.put(url, task);
				// Only install downloads (type 0) show a toast.
				if(task.type == 0){
					Toast.makeText(context.getApplicationContext(), "\u6b63\u5728\u4e3a\u60a8\u83b7\u53d6\u5e94\u7528",
							Toast.LENGTH_SHORT).show();
				}
				Downloader.getInstance().download(url, task.dirPath, task.fileName);
			}
		}
	}
	
	/**
	 * Reached from DownloadCallback on success or on AlreadyDownloadedException. A missing task or
	 * a null dirPath leaves pendingTasks unchanged. An exception thrown by the listener is caught
	 * by the outer handler before the removal runs, so that entry stays pending.
	 */
	static void finishDownload(Context context, String url){
		DownloadTask task = (DownloadTask)pendingTasks.get(url);
		try{
			if(task != null && task.dirPath != null){
				switch(task.type){
				case 0:
					try{
						AppInstaller.install(context, task.dirPath + File.separator + task.fileName);
					} catch(Exception e){
						e.printStackTrace();
					}
					break;
				case 1:
					if(task.callback != null){
						task.callback.onDownloadComplete(url, new File(task.dirPath, task.fileName).getAbsolutePath());
					}
					break;
				}
				
				pendingTasks.remove(url);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The name comes from URL.getFile, which keeps the query: a path /dir/app.apk with query x=1
	 * yields app.apk?x=1. A malformed URL returns null, and both start methods then return without
	 * doing anything.
	 */
	public static String getFileNameFromUrl(String url){
		try{
			URL realUrl = new URL(url);
			File file = new File(realUrl.getFile());
			return file.getName();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
