/*
 * Makes a deep copy of an object graph through standard Java serialization.
 */
package com.prinonia.agent.xf.entity.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 数据工具
 */
public class AppDataUtils {

    /**
     * 对象的深克隆
     * @param object
     * @throws IOException
     */
    public static Object deepClone(Object object) throws IOException, ClassNotFoundException {
        // Writes the whole graph to an in-memory byte array and reads it back as new objects.
        // Every reachable object must be Serializable, or writeObject throws
        // NotSerializableException. The caller must cast the returned Object.
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        ObjectOutputStream oos=new ObjectOutputStream(baos);
        oos.writeObject(object);
        ByteArrayInputStream bais=new ByteArrayInputStream(baos.toByteArray());
        ObjectInputStream ois=new ObjectInputStream(bais);
        return ois.readObject();
    }

}
