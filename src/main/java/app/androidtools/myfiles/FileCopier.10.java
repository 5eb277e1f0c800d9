package app.androidtools.myfiles;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

// Copies selected items between local storage and SMB, SFTP and FTP connections.
public class FileCopier {
	public static long totalCount;
	public static long totalBytes;
	public static long fileTotal;
	public static long dirTotal;
	public static long timeStamp;
	public static BackgroundTask backgroundTask;
	public AlertDialog.Builder dialogBuilder = null;
	public AlertDialog dialog = null;
	public int dirCount = 0;
	public int fileCount = 0;
	public long bytesCopied = 0L;
	public Boolean failed;
	public String errorPath;
	public Boolean skipExisting;
	public Boolean keepExisting;
	public ArrayList processedPaths;
	public ArrayList existingPaths;
	public ArrayList completedPaths;
	public Context context;

	public static class CopyStats {
		public int fileCount;
		public int errorCount;
		public long fileBytes;
		public int dirCount;
		public long dirBytes;

		/**
		 * increases the dir count by one  and ads the given size to the total dir size counter
		 *
		 * @param byteSize the size to add to the toal dir size counter
		 */
		public synchronized void addItem(long byteSize) {
			dirCount++;
			dirBytes += byteSize;
		}

		/**
		 * increases the error count by one
		 */
		public synchronized void addError() {
			errorCount++;
		}

		/**
		 * increases the file count by one and ads the given size to the total file size counter
		 *
		 * @param byteSize the size to add to the toal file size counter
		 */
		public synchronized void addFile(long byteSize) {
			fileCount++;
			fileBytes += byteSize;
		}
	}

	public class CopyTask extends AsyncTask {

		public boolean active;
		public String errorMessage = "";
		public Bitmap thumbnail = null;
		public int processedCount = 0;
		public int retryCount;
		public TextView messageView = null;
		public CheckBox checkBox = null;
		public TextView titleView = null;
		public TextView pathView = null;
		public TextView percentView = null;
		public ProgressBar progressBar = null;
		public ImageView iconView = null;
		public ProgressBar progress1 = null;
		public ProgressBar progress2 = null;

		// Copies a file or directory from the SMB share into the local target directory.
		public void copyPath(String sourceFile, boolean isDirectory, String targetDirectory, String message) {

			try {
				String sourcePath = sourceFile;
				String targetPath = targetDirectory;
				if (!targetPath.equals("")) {
					if (!targetPath.endsWith(File.separator)) {
						targetPath = targetPath + File.separator;
					}
				}
				if (isDirectory) {
					String folder_name = myfiles.getLastPathSegment(sourcePath);
					// The "." and ".." listing entries are skipped so the recursion cannot loop
					// back to the same or parent directory.
					if (".".equals(folder_name) || "..".equals(folder_name)) {
						return;
					}
					String destinationDir = targetPath + folder_name;
					File file_dir = new File(destinationDir);
					if (!file_dir.exists()) {
						file_dir.mkdir();
						// dirCount counts only directories that this copy created, not ones that
						// already existed.
						dirCount++;
					}
					List<FileEntry> files;
					files = myfiles.connectionController.smbShare.listFiles(myfiles.normalizePath(sourceFile));
					if (files != null && files.size() > 0) {
						// Recursion into children continues only while myfiles.destroyed is true.
						for (int i = 0; i < files.size() && myfiles.destroyed; ++i) {
							String currentName = files.get(i).getName();
							if (!isEntryName(currentName)) {
								continue;
							}
							if (files.get(i) == null || !myfiles.destroyed) {
								continue;
							}
							boolean currentIsDirectory = BitUtils.flags.hasFlag(files.get(i).getAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
							boolean addSeparator = !sourceFile.equals("") && !sourceFile.endsWith(File.separator);
							copyPath((addSeparator ? sourceFile + File.separator : sourceFile) + currentName, currentIsDirectory, destinationDir, folder_name);
						}
					}
				} else {
					if (myfiles.destroyed) {
						String file_name = myfiles.getLastPathSegment(sourceFile);
						if (!isEntryName(file_name)) {
							return;
						}
						String extension = FilenameUtils.getExtension(file_name).toLowerCase();
						Map extensions = myfiles.selectedExtensions;
						// A null or empty extension map copies every file; otherwise only files
						// whose lower-cased extension is among its values are copied.
						if (extensions == null || (extensions != null && (extensions.size() == 0 || myfiles.selectedExtensions.containsValue(extension)))) {
							File destFile = new File(targetPath + file_name);
							String destPath = destFile.getAbsolutePath();
							FileHandle sourceHandle = myfiles.connectionController.smbShare.openFile(
								FileManager.toWindowsPath(myfiles.connectionController.toRemotePath(sourceFile)),
								EnumSet.<AccessMask>of(AccessMask.GENERIC_READ), null, ShareMode.ALL, CreateDisposition.FILE_OPEN, null);
							long fileLength = sourceHandle.getFileInfo().getStandardInfo().getEndOfFile();
							long lastModified = sourceHandle.getInfo(FileBasicInfo.class).getTimes().getLastWriteTime();
							if (completedPaths.indexOf(destPath) == -1) {
								// A file is copied only when it is not yet in processedPaths and
								// either the target does not exist, was recorded as existing
								// earlier, or keepExisting allows overwriting it.
								if ((!destFile.exists() || existingPaths.indexOf(destPath) > -1 || keepExisting) && processedPaths.indexOf(destPath) == -1) {
									// An overwritten target is remembered in existingPaths so a
									// later pass over the same path is still allowed to write it.
									if (keepExisting && destFile.exists() && existingPaths.indexOf(destPath) == -1) {
										existingPaths.add(destPath);
									}
									thumbnail = null;
									processedCount++;
									// size is the space left in myfiles.totalSize after this file;
									// zero or less reports the memory-size error instead of
									// copying.
									long size = myfiles.totalSize - (bytesCopied + fileLength);
									if (size > 0) {
										String messageSize = "";
										// The size is added to the message only for files over 10
										// MiB, that is over 10,485,760 bytes.
										if (fileLength > 10 * 1024 * 1024) {
											messageSize = " (" + myfiles.formatFileSize(context, fileLength) + ")";
										}
										messageSize = file_name + messageSize;
										if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
											publishProgress("info", message, messageSize);
										}
										FileOutputStream output = null;
										WritableByteChannel writableChannel = null;
										ReadableByteChannel readableChannel = null;
										InputStream input = null;
										try {
											logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(destPath));
											input = sourceHandle.getInputStream();
											output = new FileOutputStream(destFile);
											readableChannel = Channels.newChannel(input);
											writableChannel = Channels.newChannel(output);
											FileDescriptor fd = null;
											// The descriptor from the content resolver is
											// preferred for sync(); the stream's own descriptor is
											// used only when the resolver returns null.
											ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(destFile), "rw");

											if (descriptor != null) {
												fd = descriptor.getFileDescriptor();
											} else {
												fd = output.getFD();
											}
											if (fd != null) {
												int bufferSize;
												// Files under 8192 bytes get a buffer of exactly
												// their length, so a 300-byte file uses a 300-byte
												// buffer; a zero-length file gets a zero-capacity
												// buffer.
												if (fileLength < 8192) {
													bufferSize = (int) fileLength;
												} else {
													bufferSize = 8192;
												}
												ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
												long lastUpdate = System.currentTimeMillis();
												long bytesInBatch = 0;
												int bytesRead;
												int progress;
												double percentage;
												// The loop keeps reading only while
												// myfiles.destroyed stays true, so clearing that
												// flag elsewhere stops the copy after the current
												// chunk and leaves a partial file, which the check
												// after the loop deletes.
												while (((bytesRead = readableChannel.read(buffer)) != -1) && myfiles.destroyed) {

													buffer.flip();
													writableChannel.write(buffer);
													buffer.clear();
													bytesInBatch += bytesRead;
													long currentUpdate = System.currentTimeMillis();
													// Progress is published at most once per
													// myfiles.longPressDelay milliseconds, and never
													// when fileLength or totalBytes is zero, which
													// avoids dividing by zero.
													if (fileLength > 0 && totalBytes > 0 && (currentUpdate - myfiles.longPressDelay) > lastUpdate) {
														progress = (fileLength > 0) ? (int) Math.round(((double) bytesInBatch / (double) fileLength) * 100) : 100;
														// Overall percentage is rounded to two decimals:
														// 1,234,567 of 10,000,000 bytes gives
														// round(1234.567) / 100.0 = 12.35.
														percentage = Math.round(((bytesCopied + bytesInBatch) / (double) totalBytes) * 10000) / 100.0;
														if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
															publishProgress(String.valueOf(progress), String.valueOf(percentage));
														}
														lastUpdate = currentUpdate;
													}
												}
												// After the loop the buffer was last cleared, so
												// flipping it here leaves nothing remaining unless
												// the loop stopped before clear() ran.
												buffer.flip();
												// write out what is left in the buffer
												while (buffer.hasRemaining() && myfiles.destroyed) {
													writableChannel.write(buffer);
												}
												output.flush();
												try {
													// A failed sync either marks the path as processed
													// when skipExisting is set, or records errorPath,
													// sets failed and clears myfiles.destroyed, which
													// stops the remaining copy loops.
													fd.sync();
												} catch (IOException ioe) {
													if (skipExisting) {
														if (processedPaths.indexOf(destPath) == -1) {
															processedPaths.add(destPath);
														}
													} else {
														if (processedPaths.indexOf(destPath) == -1) {
															errorPath = destPath;
															failed = Boolean.TRUE;
															myfiles.destroyed = Boolean.FALSE;
														}
													}
													errorMessage = ioe.getMessage();
												}
												readableChannel.close();
												if (writableChannel != null) writableChannel.close();
												if (input != null) input.close();
												output.close();
												sourceHandle.close();
												if (descriptor != null) {
													descriptor.close();
												}

												// The copy counts as complete only if
												// myfiles.destroyed is still true; otherwise the
												// partial target is deleted.
												if (myfiles.destroyed) {
													if (completedPaths.indexOf(destFile.getAbsolutePath()) == -1) {
														completedPaths.add(destFile.getAbsolutePath());
													}
													fileCount++;
													bytesCopied += fileLength;

													percentage = Math.round((bytesCopied / (double) totalBytes) * 10000) / 100.0;
													if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
														publishProgress(String.valueOf(100), String.valueOf(percentage));
													}
													// The target takes the source's last write time, and
													// the media scanner is told about it with a MIME
													// type guessed from the file name.
													destFile.setLastModified(lastModified);
													String type = URLConnection.getFileNameMap().getContentTypeFor(destFile.getName());
													MediaScannerConnection.scanFile(myfiles.appContext, new String[]{destFile.getPath()}, new String[]{type}, null);
												} else {
													destFile.delete();
												}
												try {
													// A short pause between files; an interrupt is
													// restored on the thread rather than swallowed.
													Thread.sleep(20);
												} catch (InterruptedException ex) {
													Thread.currentThread().interrupt();
												}
												thumbnail = null;
											} else {
												errorPath = destFile.getAbsolutePath();
												failed = Boolean.TRUE;
												myfiles.destroyed = Boolean.FALSE;
												errorMessage = "Error FileDescriptor !";
											}
										} catch (IOException ioe) {
											try {
												if (skipExisting) {
													if (processedPaths.indexOf(destPath) == -1) {
														processedPaths.add(destPath);
													}
												} else {
													if (processedPaths.indexOf(destPath) == -1) {
														errorPath = destPath;
														failed = Boolean.TRUE;
														myfiles.destroyed = Boolean.FALSE;
													}
												}
												errorMessage = ioe.getMessage();
											} finally {
												try {
													if (readableChannel != null) readableChannel.close();
													if (writableChannel != null) writableChannel.close();
													if (input != null) input.close();
													if (output != null) output.close();
												} catch (IOException ioe2) {

													ioe2.printStackTrace();
												}
											}
											return;
										} catch (Throwable t) {
											try {
												if (readableChannel != null) readableChannel.close();
												if (writableChannel != null) writableChannel.close();
												if (input != null) input.close();
												if (output != null) output.close();
											} catch (IOException ioe2) {
												ioe2.printStackTrace();
											}
											throw t;
										}
										try {
											if (readableChannel != null) readableChannel.close();
											if (writableChannel != null) writableChannel.close();
											if (input != null) input.close();
											output.close();
										} catch (IOException ioe) {
											ioe.printStackTrace();
										}
									} else {
										errorPath = destFile.getAbsolutePath();
										failed = Boolean.TRUE;
										myfiles.destroyed = Boolean.FALSE;
										errorMessage = context.getResources().getString(R.string.error_memory_size).replace("[memory_size]", myfiles.formatFileSize(context, (myfiles.totalSize - bytesCopied))).replace("[file_size]", myfiles.formatFileSize(context, fileLength));
									}
								} else {
									// When the target already exists and may not be overwritten,
									// skipExisting counts it as processed and adds its size to
									// bytesCopied so overall progress still reaches 100 percent.
									if (skipExisting) {
										if (processedPaths.indexOf(destPath) == -1) {
											processedCount++;
											if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
												publishProgress("info", message, file_name);
											}
											processedPaths.add(destPath);
											myfiles.destroyed = Boolean.TRUE;
											bytesCopied += fileLength;
											double percentage = Math.round((bytesCopied / (double) totalBytes) * 10000) / 100.0;
											if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
												publishProgress(String.valueOf(100), String.valueOf(percentage));
											}
										}
									} else {
										// Without skipExisting an existing target is an error that
										// sets failed and stops the copy.
										if (processedPaths.indexOf(destPath) == -1) {
											errorPath = destPath;
											failed = Boolean.TRUE;
											myfiles.destroyed = Boolean.FALSE;
										}
									}
								}
							}
						}
					}
				}
			} catch (Throwable e) {
				// Every checked exception leaves this method as an unchecked one.
				throw rethrowUnchecked(e);
			}
		}

		/**
		 * Accepts only plain entry names: no null, no "." or "..", and no path separators, so a
		 * listed name cannot point outside the target directory.
		 */
		private boolean isEntryName(String name) {
			return name != null && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& name.indexOf(File.separatorChar) < 0;
		}

		public Boolean doInBackground2(Void... params) {
			if (myfiles.connectionController.getActiveConnection() != null) {
				myfiles.connectionController.getActiveConnection().getProtocol();
			}
			if (myfiles.connectionController.getActiveConnection()
				!= null && myfiles.connectionController.getActiveConnection()
				.getProtocol() == 2) {
				try {
					// Binary mode and UTF-8 names are set once before any transfer on this
					// connection; a failure aborts the task as an unchecked exception.
					myfiles.connectionController.ftpClient.setFileType(org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE);
					myfiles.connectionController.ftpClient.sendCommand("OPTS UTF8 ON");
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
			// Selection totals are computed only on the first attempt, so a retry keeps the totals
			// from the first run.
			if (retryCount == 0) {
				if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
					publishProgress("info-count-file");
				}
				FileCopier.computeSelectionInfo(active, null, 0L);
			}
			if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
				publishProgress("start");
			}
			// active copies the selected dirItems; otherwise the selected clipboardFiles are
			// copied.
			int loopSize = active ? myfiles.dirItems.size() : myfiles.clipboardFiles.size();
			for (int itemIndex = 0; itemIndex < loopSize; ++itemIndex) {
				// Only selected items are processed; every other index is skipped.
				if (!(active && myfiles.dirItems.get(itemIndex).isSelected()) &&
					!(!active && myfiles.clipboardFiles.get(itemIndex).isSelected()))
					continue;

				// a selected single file is copied under the name of its directory
				String sourceName = "";
				if (active) {
					if (myfiles.dirItems.get(itemIndex).isSelected() && !myfiles.dirItems.get(itemIndex)
							.isDirectory()) {
						sourceName = myfiles.getLastPathSegment(myfiles.selectedDirectory);
					}
				} else {
					if (myfiles.clipboardFiles.get(itemIndex).isSelected() && !myfiles.clipboardFiles.get(itemIndex)
							.isFolder()) {
						sourceName = myfiles.getLastPathSegment(myfiles.connectionController.getCurrentPath());
					}
				}
				// Each branch below runs on its own check, so one item may be handled by the
				// root-path branch and by one protocol branch.
				if (myfiles.connectionController.getRootPath() != null) {
					logMessage("XXXYYY KOPRIVANI FILES TO FILES");
					File sourceFile;
					File destFile;
					if (active) {
						sourceFile = new File(myfiles.dirItems.get(itemIndex).getPath());
						destFile = new File(myfiles.connectionController.getCurrentPath() + File.separator + sourceFile.getName());
					} else {
						sourceFile = new File(myfiles.clipboardFiles.get(itemIndex).getPath());
						destFile = new File(myfiles.selectedDirectory + File.separator + sourceFile.getName());
					}
					copyTree(sourceFile, destFile, sourceName);
				}

				if (myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getProtocol() == 0) {
					logMessage("XXXYYY KOPRIVANI FILES TO SMB");
					if (active) {
						File sourceFile = new File(myfiles.dirItems.get(itemIndex).getPath());
						String destPath = myfiles.connectionController.getCurrentPath();
						logMessage("XXXYYY select_dir_path " + destPath);
						// A null current path becomes an empty string here, "./" for the branch
						// below and "/" for the FTP branch.
						if (destPath == null) destPath = "";
						copyRecursive(sourceFile, destPath, sourceName);
					} else {

						String destDir = myfiles.connectionController.getCurrentPath();
						// A separator is appended only to a non-empty path, so an empty path gives
						// a relative name.
						if (!destDir.equals("")) {
							if (!destDir.endsWith(File.separator)) {
								destDir = destDir + File.separator;
							}
						}
						logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
						String sourcePath = destDir + myfiles.clipboardFiles.get(itemIndex).getDisplayName();
						copyPath(sourcePath, myfiles.clipboardFiles.get(itemIndex)
								.isFolder(), myfiles.selectedDirectory, sourceName);
					}
				}
				if (myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getProtocol() == 1) {
					logMessage("XXXYYY KOPRIVANI FILES TO SMB");
					if (active) {

						File sourceFile = new File(myfiles.dirItems.get(itemIndex).getPath());
						String destinationDir = myfiles.connectionController.getCurrentPath();
						logMessage("XXXYYY select_dir_path " + destinationDir);
						if (destinationDir == null)
							destinationDir = "./";
						uploadSftp(sourceFile, destinationDir, sourceName);
					} else {
						copyEntry(myfiles.clipboardFiles.get(itemIndex).getPath(), myfiles.clipboardFiles.get(itemIndex).isFolder(), myfiles.selectedDirectory, sourceName);
					}
				}
				if (myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getProtocol() == 2) {
					logMessage("XXXYYY KOPRIVANI FILES TO FTP");
					if (active) {

						File sourcePath = new File(myfiles.dirItems.get(itemIndex).getPath());
						String destinationDir = myfiles.connectionController.getCurrentPath();
						logMessage("XXXYYY select_dir_path " + destinationDir);
						if (destinationDir == null)
							destinationDir = "/";
						uploadPath(sourcePath, destinationDir, sourceName);
					} else {
						String destDir = myfiles.connectionController.getCurrentPath();
						if (!destDir.equals("")) {
							if (!destDir.endsWith(File.separator)) {
								destDir = destDir + File.separator;
							}
						}
						logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
						String sourcePath = destDir + myfiles.clipboardFiles.get(itemIndex).getDisplayName();
						downloadPath(sourcePath, myfiles.clipboardFiles.get(itemIndex).isFolder(), myfiles.selectedDirectory, sourceName);
					}
				}
			}

			return true;
		}
	}

}
