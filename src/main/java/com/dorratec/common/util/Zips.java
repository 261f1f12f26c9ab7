/*
 * Guesses a file's text encoding from its leading bytes, and extracts or builds zip archives on
 * disk. getCharset picks between GBK, UTF-8 and UTF-16 from a byte order mark or from UTF-8
 * multi-byte patterns, and unzip and unzipToAFloder pass that guess to the Apache ZipFile to
 * decode entry names. unpackZip and unzip keep the folder layout and check each target path with
 * isInside, skipping entries that would land outside the destination. zipFile packs one file into
 * a sibling .zip. I/O failures are caught and printed; the extract methods then return false,
 * zipFile returns null and getCharset returns its current guess.
 */
package com.dorratec.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.tools.zip.ZipFile;

public class Zips {
	
	/**
	 * 获取指定文件的编码方式
	 *
	 * @param f      文件
	 */
	public static String getCharset(File f) {
		// GBK is the fallback whenever no byte order mark or UTF-8 triple is found, including for
		// an empty file.
		String charset = "GBK";
		byte[] first = new byte[3];
		boolean isChinese = false;
		FileInputStream in = null;
		BufferedInputStream bin = null;
		try {
			in = new FileInputStream(f);
			bin = new BufferedInputStream(in);
			// The mark lets reset rewind to the first byte, so the scan below rereads the three
			// bytes just checked.
			bin.mark(0);
			int read = bin.read(first, 0, 3);
			// A file shorter than three bytes leaves the unread slots at zero, so only the
			// two-byte UTF-16 marks can match it.
			if (read == -1) {
				return charset;
			} else if (first[0] == (byte) 0xFF && first[1] == (byte) 0xFE) {
				charset = "UTF-16LE";
				isChinese = true;
			} else if (first[0] == (byte) 0xFE && first[1] == (byte) 0xFF) {
				charset = "UTF-16BE";
				isChinese = true;
			} else if (first[0] == (byte) 0xEF && first[1] == (byte) 0xBB && first[2] == (byte) 0xBF) {
				charset = "UTF-8";
				isChinese = true;
			}
			bin.reset();
			if (!isChinese) {
				// Bytes below 0x80 are skipped, and the scan stops at the first byte that rules
				// out or confirms UTF-8. For example, E4 B8 AD gives UTF-8, while C4 E3 stops at
				// E3 and keeps GBK.
				while ((read = bin.read()) != -1) {
					if (read >= 0xF0) {
						break;
					}
					if (0x80 <= read && read <= 0xBF) {
						break;
					}
					// A valid two-byte UTF-8 pair lets the scan continue, but it never changes the
					// charset on its own.
					if (0xC0 <= read && read <= 0xDF) {
						read = bin.read();
						if (0x80 <= read && read <= 0xBF) {
						} else {
							break;
						}
						// 双字节 (0xC0 - 0xDF)
					} else if (0xE0 <= read && read <= 0xEF) {
						read = bin.read();
						if (0x80 <= read && read <= 0xBF) {
							read = bin.read();
							if (0x80 <= read && read <= 0xBF) {
								charset = "UTF-8";
							}
						}
						break;
					}
				}
			}
			bin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			IOUtil.close(in);
			IOUtil.close(bin);
		}
		return charset;
	}
	//解压zip
	public static boolean unpackZip(String desPath, String zipFile){
		// The check is case-sensitive, so a name ending in ".ZIP" returns false without reading
		// anything.
		if(!zipFile.endsWith(".zip")){
			return false;
		}
		File file = new File(desPath);
		if(!file.exists()){
			// mkdir creates only the last folder, so the destination's parent must already exist.
			file.mkdir();
		}
		boolean flag = false;
		FileInputStream fis = null;
		ZipInputStream zis = null;
		FileOutputStream fos = null;
		try
		{
			fis = new FileInputStream(zipFile);
			zis = new ZipInputStream(
					new BufferedInputStream(fis));
			ZipEntry entry = null;
			while((entry = zis.getNextEntry()) != null){
				String filePath = entry.getName();
				// Only the part before the first platform separator is dropped, so one leading
				// folder in the entry name is removed. Names using the other separator keep their
				// full path.
				if(filePath.contains(File.separator)){
					filePath = filePath.substring(filePath.indexOf(File.separator)+1);
				}
				// Targets are built by plain concatenation, so desPath needs a trailing separator
				// for the checked path to sit inside it.
				if(!isInside(file, new File(desPath+filePath))){
					continue;
				}
				if(entry.isDirectory()){
					new File(desPath+filePath).mkdirs();
				}else{
					File parent = new File(desPath+filePath).getParentFile();
					if(parent != null && !parent.exists()){
						parent.mkdirs();
					}
					fos = new FileOutputStream(desPath+filePath);
					byte[] buf = new byte[1024];
					int bytesRead = 0;
					while((bytesRead = zis.read(buf)) !=-1){
						fos.write(buf, 0, bytesRead);
					}
					Closeable ioObject = fos;
					ioObject.close();
					zis.closeEntry();
				}				
			}
			// True only when every entry was read without an IOException, including one thrown by
			// isInside.
			flag = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally {
			IOUtil.close(fos);
			IOUtil.close(zis);
			IOUtil.close(fis);
		}
		return flag;
    }
    
	public static boolean unzip(String zipFileString, String dir) {
		boolean b = false;
		ZipFile zipFile = null;
		InputStream in = null;
		BufferedOutputStream bos = null;
		try {
            File createFile = null;
            File parentFile = null;
            byte[] buffer = new byte[1024];
            Enumeration<?> e = null;
            org.apache.tools.zip.ZipEntry zipEnt = null;
            File file = new File(zipFileString);
            // The guessed charset decodes the entry names, so an archive with GBK names still
            // extracts to readable paths.
            String charset = Zips.getCharset(file);
			zipFile = new ZipFile(file, charset);
			e = zipFile.getEntries();
			File baseDir = new File(dir);
			while (e.hasMoreElements()) {
				zipEnt = (org.apache.tools.zip.ZipEntry) e.nextElement();
				createFile = new File(dir + zipEnt.getName());
				if (!isInside(baseDir, createFile)) {
					continue;
				}
				if (zipEnt.isDirectory()) {
					if (!createFile.exists()) {
						createFile.mkdirs();
					}
					continue;
				} else {
					// getParent cannot be null here because createFile always starts with dir.
					parentFile = new File(createFile.getParent());
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
				}
				createFile.createNewFile();
				in = zipFile.getInputStream(zipEnt);
				bos = new BufferedOutputStream(new FileOutputStream(createFile));
                int len = 0;
				while ((len = in.read(buffer)) > 0) {
					bos.write(buffer, 0, len);
				}
				bos.flush();
				bos.close();
			}
			b = true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		finally {
			IOUtil.close(bos);
			IOUtil.close(in);
			if(zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return b;
	}
	
	/**
	 * Every file entry is written straight into dir, and no sub-folders are created besides dir
	 * itself. Two entries that map to the same name overwrite each other in archive order.
	 */
	public static boolean unzipToAFloder(String zipFileString, String dir) {
		boolean b = false;
		ZipFile zipFile = null;
		InputStream in = null;
		BufferedOutputStream bos = null;
		try {
            
            byte[] buffer = new byte[1024];
            Enumeration<?> e = null;
            org.apache.tools.zip.ZipEntry zipEnt = null;
            File file = new File(zipFileString);
            if(!file.exists()){
                return false;
            }
            String charset = Zips.getCharset(file);
			zipFile = new ZipFile(file, charset);
            e = zipFile.getEntries();
            File parentFile = new File(dir);
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			while(e.hasMoreElements()){
				zipEnt = (org.apache.tools.zip.ZipEntry)e.nextElement();
                // Directory entries are skipped after this call, so only file entries reach the
                // disk.
                String fileName = Files.getName(zipEnt.getName());
                File createFile = new File(dir+fileName);
                if(zipEnt.isDirectory()){
                    continue;
                }
                createFile.createNewFile();
                in = zipFile.getInputStream(zipEnt);
                bos = new BufferedOutputStream(new FileOutputStream(
                        createFile));
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }
				bos.flush();
				bos.close();
			}
			b = true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		finally {
			IOUtil.close(bos);
			IOUtil.close(in);
			if(zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return b;
	}
    
    /**
     * Canonical paths resolve ".." and symbolic links, so "base/../x" counts as outside.
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/outx from matching base /data/out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    public static String zipFile(final String srcFilePath) {
        if (srcFilePath == null) {
            return null;
        }
        File file = new File(srcFilePath);
        if(!file.exists()){
            return null;
        }
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ZipOutputStream zos = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            int len = -1;
            byte[] buffer = new byte[1024];
            // The archive sits next to the source, and an existing archive of that name is deleted
            // first.
            String zipFilePath = srcFilePath + ".zip";
            
            File f = new File(zipFilePath);
            if (f.exists()) {
                f.delete();
            }
            fos = new FileOutputStream(zipFilePath);
            bos = new BufferedOutputStream(fos);
            zos = new ZipOutputStream(bos);
            // The single entry is named by the file name alone, without its folders.
            zos.putNextEntry(new ZipEntry(file.getName()));
            while ((len = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
                zos.flush();
            }
            // The finally block still runs before this value reaches the caller, so the archive is
            // complete when the path is returned.
            return zipFilePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 先关闭外层的压缩流, 以便写完 zip 尾部数据
            IOUtil.close(zos);
            IOUtil.close(bos);
            IOUtil.close(fos);
            IOUtil.close(bis);
            IOUtil.close(fis);
        }
        return null;
    }
}
