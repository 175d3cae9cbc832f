/*
 * Converts an Android Bitmap to 1-bit packed rows and compresses them through the native JBIG
 * library loaded in the static block. jEncoder and jDecoder wrap their arguments in holder
 * objects, call the native jbgEncoder or jbgDecoder, and read their result back from fields of
 * those holders. saveBmpToJbg scales the image, thresholds each pixel and returns only the encoded
 * bytes. saveBmpToJbgWithHead keeps the original size, stores rows bottom-up and prepends a
 * 62-byte little-endian BMP header built with writeWord, writeDword and writeLong.
 */
package com.landicorp.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;

import java.io.IOException;

public class jbigUtils {
	/**
	 * Raw image holder passed to the native code; buffer holds packed rows whose byte width must
	 * match width*planes/8.
	 */
	class native_BmpData {
		int width;
		int height;
		int planes; //256 color ->8, BW-->1
		byte[] buffer;		
	}
	
	/**
	 * Encoded-data holder; size is read back as the number of valid bytes in buffer.
	 */
	class native_JbgData{
		int size;
		byte[] buffer;
	}
	
	/**
	 * 对BW灰度图像数据进行JBIG编码
	 * */
	public int jEncoder(int width, int height, int planes, byte[] bmpBuf, byte[] jbgBuf){
		native_BmpData bmpData = new native_BmpData();
		bmpData.width = width;
		bmpData.height = height;
		bmpData.planes = planes;
		bmpData.buffer = bmpBuf;		
		native_JbgData jbgData = new native_JbgData();
		jbgData.size = 0;
		jbgData.buffer = jbgBuf;		
		
		jbgEncoder(bmpData, jbgData);
		
		// The native method's own int return is ignored; the result is whatever size the native
		// call leaves in the holder, so it stays 0 if the holder is not written.
		return jbgData.size;		
	}
	
	/**
	 * 对JBIG编码的图像数据进行解码
	 * */
	public int jDecoder(int size, byte[] jbgBuf,byte[] bmpBuf){
		native_JbgData jbgData = new native_JbgData();
		jbgData.size = size;
		jbgData.buffer = jbgBuf;
		native_BmpData bmpData = new native_BmpData();
		bmpData.width = 0;
		bmpData.height = 0;
		bmpData.planes = 0;
		bmpData.buffer = bmpBuf;
		jbgDecoder(jbgData, bmpData);
		
		// Byte count comes from the dimensions left in the holder, e.g. 384x100 at 1 plane gives
		// 384*100*1/8 = 4800; it is 0 if they are not set.
		return bmpData.width*bmpData.height*bmpData.planes/8;		
	}
	
	/**
	 * 内部jbg编码
	 * */
	public native int jbgEncoder(native_BmpData bmpData, native_JbgData jbgData);
	public native int jbgDecoder(native_JbgData jbgData, native_BmpData bmpData);
	
	static {
        // Runs once when the class loads, so the native methods can be called from any instance.
        System.loadLibrary("jbig");
    }
	
    /**
     * Tag of this Class
     */
    private static final String DEBUG_TAG = "jbigUtils";

	/**
	 * 输入Bitmap 图片 和输出的宽度和高度，对图片进行jber编码
	 * @param bmp 输入bitmap 尽量为黑白图片 非黑白如果不是灰度图会自己处理，达不到最优
	 * @param width 输出图片的宽度
	 * @param height 输出图片的高度
	 * @return byte [] 输出jber字节数据
	 * */
	public byte [] saveBmpToJbg(Bitmap bmp, int width, int height){
		if(bmp == null){
			return null;
		}
	    // 计算缩放比例
	    int   w_bmp = bmp.getWidth();
	    int   h_bmp = bmp.getHeight();
	    // Separate factors allow non-uniform stretching, e.g. 768 wide to 384 gives 0.5.
	    float   scaleWidth = ((float) width) / w_bmp;     
	    float   scaleHeight = ((float) height) / h_bmp;
	    Matrix   matrix = new Matrix();     
	    matrix.postScale(scaleWidth, scaleHeight);
	    
	    bmp = Bitmap.createBitmap(bmp, 0, 0, w_bmp, h_bmp, matrix, true);
		//不够32位对齐修正像素宽度
		int bmp_width = (bmp.getWidth()+31)/32*4;
		int bmp_height = bmp.getHeight();
		
		Log.d(DEBUG_TAG,"修正后像素宽:"+bmp_width+"修正后像素高:"+bmp_height+""+bmp_width*bmp_height);
		byte[] bmpBit = new byte[bmp_width*bmp_height];

		int i,j;
		for(i=0,j=0; i<bmp.getHeight();i++,j++){
			int colorbit=0,k=0;
			for(int x=0; x<bmp.getWidth(); x++){
				int pixel = bmp.getPixel(x,i);
                int r = Color.red(pixel);
                int b = Color.blue(pixel);
                int g = Color.green(pixel);
				// Gray values are inverted, so white gives 0 and black about 255; values above 95
				// shift in a 1, which makes dark pixels 1 bits.
				int c = (int)((255-r)*0.3 +(255-g)*0.59 + (255-b)*0.11); /*256级灰度*/
				/*compute the real value of the pixel */
				if(c<=95){//灰度深的标记为1
					bmpBit[j*bmp_width+k] = (byte)((bmpBit[j*bmp_width+k]<<1)&0xff); /*move left on bit*/
				}
				else{
					bmpBit[j*bmp_width+k] = (byte)(((bmpBit[j*bmp_width+k]<<1)|(1))&0xff);
				}
				colorbit++;				
				// Each group of 8 pixels fills one byte, with the leftmost pixel in the most
				// significant bit.
				if(colorbit==8){
					k++;
					colorbit=0;
				}
			}
			//本行末尾不足8个像素时补齐
			if(colorbit != 0){
				for(int a=colorbit; a<8;a++) {
					bmpBit[j*bmp_width+k] = (byte)((bmpBit[j*bmp_width+k]<<1)&0xff); //move left on bit
				}
			}
		}		
		byte []gBuf = new byte[bmpBit.length*2 + 100000]; //噪点多时编码后可大于原图，按原图两倍留足
		jbigUtils jbg = new jbigUtils();
		// Width is the padded pixel width (16 bytes * 8 = 128 for width 100), so padding bytes,
		// left at zero, are encoded too.
		int gSize = jbg.jEncoder(bmp_width*8, bmp_height, 1, bmpBit, gBuf);
		Log.i(DEBUG_TAG, "Width:"+bmp_width*8+" Height:"+bmp_height);
		Log.i(DEBUG_TAG, "JBIGsize:"+gSize);
		
		// Trims the oversized work buffer to the encoded length.
		byte []gBuftemp =  new byte[gSize];
		System.arraycopy(gBuf, 0, gBuftemp, 0, gSize);
		
		return gBuftemp;
	}

	/**
	 * 输入Bitmap 图片 转化为JBIG数据流，加入文件头，输出可打印的文件数据流
	 * @param mBitmap 输入bitmap 黑白图片 
	 * @return byte [] 输出jber字节数据
	 * */
	public byte [] saveBmpToJbgWithHead(Bitmap mBitmap){
		if(mBitmap == null){
			return null;
		}
		 //文件头
	    byte []bmpHeader=null;
	    try{
	    //文件大小
	    long AllFileSize = 0x3E+ ((mBitmap.getWidth()+31)/32*4)*mBitmap.getHeight();

	    // 14-byte file header, 40-byte info header and two 4-byte palette entries.
	    bmpHeader = new byte[62];
	    //位图头占14字节 描述位图的大小、类型等信息
	    writeWord(bmpHeader,0,0x4D42);//0X4D42表示字符"BM" 位图文件头  共14字节
	    writeDword(bmpHeader,2,AllFileSize);//位图文件大小  
	    writeWord(bmpHeader,6,0); //保留值
	    writeWord(bmpHeader,8,0); //保留值  
	    writeDword(bmpHeader,10, 0x3E); //从文件头到实际的位图数据的偏移字节数

	    //位图信息头40字节 从文件头结构的第15个字节起就是BITMAPINFO结构了
	    long fileWidth = mBitmap.getWidth(); //位图的宽度
	    long fileHeight = mBitmap.getHeight();//位图的高度
	    long BmpBufferBytes = ((mBitmap.getWidth()+31)/32*4)*mBitmap.getHeight(); //位图像素所占空间的大小
	    writeDword(bmpHeader,14,0x28);
	    // writeLong and writeDword write the same 4 little-endian bytes.
	    writeLong(bmpHeader,18,fileWidth);   
	    writeLong(bmpHeader,22,fileHeight); 
	    writeWord(bmpHeader,26,1); //必须为1
	    writeWord(bmpHeader,28,1); //像素位数  
	    writeDword(bmpHeader,30,0);//压缩方式  
	    writeDword(bmpHeader,34,BmpBufferBytes); //位图大小
	    writeLong(bmpHeader,38,2834);//水平分辨率 
	    writeLong(bmpHeader,42,2834);//垂直分辨率 
	    writeDword(bmpHeader,46,0); //位图使用的颜色数，0为默认
	    writeDword(bmpHeader,50,0); //对位图的显示有影响的颜色数

	    //每个调色板4个字节， 2色必须有8个字节
	    //00 00 00 00表示黑色，FF FF FF 00表示白色   
	    writeDword(bmpHeader,54,0);  
	    // Palette entry 1 is white, so 1 bits show white and 0 bits black.
	    writeDword(bmpHeader,58,0xffffff);  
	    

  		int bmp_width = (mBitmap.getWidth()+31)/32*4;
  		int bmp_height = mBitmap.getHeight();
  		
  		Log.d(DEBUG_TAG,""+fileWidth+""+fileHeight);
  		Log.d(DEBUG_TAG,"修正后像素宽:"+bmp_width+"修正后像素高:"+bmp_height+""+bmp_width*bmp_height);
		byte[] bmpBit = new byte[bmp_width*bmp_height];
		// Row 0 of the Bitmap goes to the last row of bmpBit, as bottom-up BMP order requires.
		int y=bmp_height-1;//BMP像素行按倒置顺序存储
		for(int i=0 ; i<mBitmap.getHeight();i++){
			int colorbit=0,k=0;//筛选数组
			for(int x=0; x<mBitmap.getWidth(); x++){				
				int pixel = mBitmap.getPixel(x,i);
                int r = Color.red(pixel);
                int b = Color.blue(pixel);
                int g = Color.green(pixel);
				// Unlike saveBmpToJbg, plain luminance is used, so dark pixels become 0 bits and
				// match palette entry 0.
				int c = (int)((r)*0.3 +(g)*0.59 + (b)*0.11); /*256级灰度*/
				/*compute the real value of the pixel */
				if(c<=95){
					bmpBit[y*bmp_width+k] = (byte)((bmpBit[y*bmp_width+k]<<1)&0xff); /*move left on bit*/
				}
				else{
					bmpBit[y*bmp_width+k] = (byte)(((bmpBit[y*bmp_width+k]<<1)|(1))&0xff);
				}
				colorbit++;
				
				if(colorbit==8){
					k++;
					colorbit=0;
				}
			}
			//本行末尾不足8个像素时补齐
			if(colorbit != 0){
				for(int a=colorbit; a<8;a++) {
					bmpBit[y*bmp_width+k] = (byte)((bmpBit[y*bmp_width+k]<<1)&0xff); //move left on bit
				}
			}
			y--;
		}		
		byte []gBuf = new byte[bmpBit.length*2 + 100000]; //噪点多时编码后可大于原图，按原图两倍留足
		jbigUtils jbg = new jbigUtils();
		int gSize = jbg.jEncoder(bmp_width*8, bmp_height, 1, bmpBit, gBuf);
		Log.i(DEBUG_TAG, "Width:"+bmp_width*8+" Height:"+bmp_height);
		Log.i(DEBUG_TAG, "JBIGsize:"+gSize);
		
		// The result is the header followed directly by the JBIG bytes.
		byte []gBuftemp =  new byte[bmpHeader.length + gSize];
		System.arraycopy(bmpHeader, 0, gBuftemp, 0, bmpHeader.length);
		System.arraycopy(gBuf, 0, gBuftemp,bmpHeader.length , gSize);
		
		return gBuftemp;
	    }catch(IOException e){
	    	return null;
	    }
	}
	//-----------------将长整数按照little_endian的方式写入到字节数组中------------------------
	private void writeWord(byte[] buffer, int offset, int hexval) throws IOException  
	{  

		// Low byte first; arraycopy throws if offset+2 passes the buffer end.
		byte []arr = {(byte)(hexval & 0xff), (byte)((hexval >> 8) & 0xff)};
		System.arraycopy(arr, 0, buffer, offset, 2);
		
	}
	private void writeDword(byte[] buffer, int offset, long hexval) throws IOException  
	{  

		byte []arr = {(byte)(hexval & 0xff), (byte)((hexval >> 8) & 0xff),
				(byte)((hexval >> 16) & 0xff), (byte)((hexval >> 24) & 0xff)};
		System.arraycopy(arr, 0, buffer, offset, 4);
		
	}
	private void writeLong(byte[] buffer, int offset, long hexval) throws IOException  
	{  

		byte []arr = {(byte)(hexval & 0xff), (byte)((hexval >> 8) & 0xff),
				(byte)((hexval >> 16) & 0xff), (byte)((hexval >> 24) & 0xff)};
		System.arraycopy(arr, 0, buffer, offset, 4);
		
	}
}
