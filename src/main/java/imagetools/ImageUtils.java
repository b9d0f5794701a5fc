/*
 * Static helpers for images reached through content URIs: copying between a URI and a local File,
 * and describing an image. getImageInfo and getTiffInfo decode only the bounds, then combine them
 * with DocumentFile metadata through getExtension, imageFormatForExtension, humanReadableSize and
 * aspectRatio. Both return name, size, format, modified date, width, height and ratio. The array
 * is left all null when the uri is null or the document does not exist.
 */
package imagetools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;

import coroutines.MemoryUtils;

import androidx.documentfile.provider.DocumentFile;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

public abstract class ImageUtils {
    /**
     * Searches downward from the larger side for the first common divisor, which is the greatest
     * one. For example, 1920x1080 stops at 120 and gives 16 and 9. If both inputs are 0 or
     * negative, the loop never runs and the result is {0, 0}.
     */
    public static int[] aspectRatio(int intWidth, int intHeight) {
        int[] ints=new int[2];
        for(int max=Math.max(intWidth, intHeight);max>0;max--) {
            if(intWidth%max==0&&intHeight%max==0) {
                ints[0]=intWidth/max;
                ints[1]=intHeight/max;
                break;
            }
        }
        return ints;
    }

    /**
     * Copies the whole file into the URI, opened in write mode, using FileChannel.transferTo. A
     * null descriptor returns quietly, and any exception is printed and swallowed, so the caller
     * gets no failure signal.
     */
    public static void copyFileToUri(Context context, Uri uri, File file) {
        try {
            ParcelFileDescriptor descriptor=context.getContentResolver().openFileDescriptor(uri, "w");
            if(descriptor==null) {
                return;
            }
            FileChannel channel=new FileInputStream(file).getChannel();
            FileChannel channel2=new FileOutputStream(descriptor.getFileDescriptor()).getChannel();
            channel.transferTo(0L, channel.size(), channel2);
            channel.close();
            if(channel2!=null) {
                channel2.close();
            }
            descriptor.close();
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Reads the URI in read mode into the file. Returns true after the copy, and false when the
     * resolver gives no descriptor or any step throws.
     */
    public static boolean copyUriToFile(Context context, Uri uri, File file) {
        try {
            ParcelFileDescriptor descriptor=context.getContentResolver().openFileDescriptor(uri, "r");
            if(descriptor==null) {
                return false;
            }
            FileChannel channel=new FileInputStream(descriptor.getFileDescriptor()).getChannel();
            FileChannel channel2=new FileOutputStream(file).getChannel();
            channel.transferTo(0L, channel.size(), channel2);
            channel.close();
            if(channel2!=null) {
                channel2.close();
            }
            descriptor.close();
            return true;
        } catch(Exception exc) {
            exc.printStackTrace();
            Log.e("eeee", "source uri = "+uri);
            return false;
        }
    }

    /**
     * Matches the extension, leading dot included, without regard to case. Both .tif and .tiff
     * give TIFF, and anything else yields an empty string.
     */
    public static String imageFormatForExtension(String ext) {
        String fmt="";
        return(!ext.equalsIgnoreCase(".png")?!ext.equalsIgnoreCase(".jpg")?!ext.equalsIgnoreCase(".webp")?!ext.equalsIgnoreCase(".bmp")?!ext.equalsIgnoreCase(".tif")?!ext.equalsIgnoreCase(".tiff")?fmt:"TIFF":"TIFF":"BMP":"WEBP":"JPEG":"PNG");
    }

    /**
     * Returns the text from the last dot onward, dot included. For example, "scan.page1.tiff"
     * gives ".tiff". An empty path, or one without a dot, gives an empty string.
     */
    public static String getExtension(String path) {
        String lastExt="";
        return !path.isEmpty()?!path.contains(".")?lastExt:path.substring(path.lastIndexOf('.')):lastExt;
    }

    /**
     * Uses decimal units. Sizes under 1000 in magnitude print as bytes. Otherwise the value is
     * divided by 1000 until it is below 999950, moving one prefix along per pass, and is then
     * shown as j/1000. For example, 1500 prints 1.5 kB. 999950 takes one pass to j=999 and prints
     * 1.0 MB rather than 1000.0 kB.
     */
    public static String humanReadableSize(long size) {
        long unit=1000;
        if(-unit<size&&size<unit) {
            return size+" B";
        }
        StringCharacterIterator it=new StringCharacterIterator("kMGTPE");
        long j=size;
        while(j<=-999950||j>=999950) {
            j/= unit;
            it.next();
        }
        Object[] args=new Object[2];
        args[0]=Double.valueOf(((double) j)/1000.0);
        args[1]=it.current();
        return String.format("%.1f %cB", args);
    }

    public static String[] getImageInfo(ConvertedTIFFResult context, Uri uri) {
        String[] info=new String[7];
        if(uri==null) {
            return info;
        }
        DocumentFile imageMetaData=DocumentFile.fromSingleUri(context, uri);
        if(imageMetaData.exists()) {
            Point size=new Point();
            try {
                ConvertedTIFFResult tiffViewerContext=context;
                // inJustDecodeBounds fills only outWidth and outHeight, without decoding pixels.
                // If opening the stream throws IOException, the size stays 0 by 0 and the ratio
                // becomes 0 : 0.
                InputStream inputStream=tiffViewerContext.getContentResolver().openInputStream(uri);
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inJustDecodeBounds=true;
                BitmapFactory.decodeStream(inputStream, null, options);
                size.x=options.outWidth;
                size.y=options.outHeight;
                if(inputStream!=null) {
                    inputStream.close();
                }
            } catch(IOException e) {
                e.printStackTrace();
            }
            int[] ratio=aspectRatio(size.x, size.y);
            String ext=getExtension(imageMetaData.getName());
            info[0]=imageMetaData.getName();
            info[1]=humanReadableSize(imageMetaData.length());
            info[2]=imageFormatForExtension(ext);
            // A lastModified of 0 is treated as unknown and shown as an empty string. Otherwise
            // the date uses a 12-hour clock with an AM/PM marker.
            if(imageMetaData.lastModified()==0) {
                info[3]="";
            } else {
                info[3]=new SimpleDateFormat("MMM d, yyyy hh:mm a").format(Long.valueOf(imageMetaData.lastModified()));
            }
            info[4]=String.valueOf(size.x);
            info[5]=String.valueOf(size.y);
            info[6]=ratio[0]+" : "+ratio[1];
        }
        return info;
    }

    public static String[] getTiffInfo(AppCompatActivity context, Uri uri) {
        String[] info=new String[7];
        if(uri==null) {
            return info;
        }
        DocumentFile imageMetaData=DocumentFile.fromSingleUri(context, uri);
        if(imageMetaData.exists()) {
            TiffBitmapFactory.Options options;
            try {
                if(DocumentFile.fromSingleUri(context, uri).exists()) {
                    options=new TiffBitmapFactory.Options();
                    // limit decoding memory when a limit (in MB) is configured
                    if(MemoryUtils.getAvailableMemoryMb()>0L) {
                        // Converts megabytes to bytes. For example, 256 becomes 268435456.
                        options.inAvailableMemory=MemoryUtils.getAvailableMemoryMb()*1024L*1024L;
                    }
                    options.inJustDecodeBounds=true;
                    ParcelFileDescriptor descriptor=context.getContentResolver().openFileDescriptor(uri, "r");
                    TiffBitmapFactory.decodeFileDescriptor(descriptor.getFd(), options);
                    descriptor.close();
                } else {
                    options=null;
                }
            } catch(Exception e) {
                e.printStackTrace();
                options=null;
            }
            // Unlike getImageInfo, a failed bounds decode here returns the still-empty array
            // instead of filling in the metadata.
            if(options==null) {
                return info;
            }
            int[] ratio=aspectRatio(options.outWidth, options.outHeight);
            String ext=getExtension(imageMetaData.getName());
            info[0]=imageMetaData.getName();
            info[1]=humanReadableSize(imageMetaData.length());
            info[2]=imageFormatForExtension(ext);
            if(imageMetaData.lastModified()==0) {
                info[3]="";
            } else {
                info[3]=new SimpleDateFormat("MMM d, yyyy hh:mm a").format(Long.valueOf(imageMetaData.lastModified()));
            }
            info[4]=String.valueOf(options.outWidth);
            info[5]=String.valueOf(options.outHeight);
            info[6]=ratio[0]+" : "+ratio[1];
        }
        return info;
    }
}
