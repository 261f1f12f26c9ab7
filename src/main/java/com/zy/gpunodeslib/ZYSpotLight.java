/*
 * Keeps a Java copy of a native spot light's position, direction, cone angles and reduce value in
 * step with the native node. createLightNode makes the node and reads its defaults into the
 * fields. Each setter then writes the field, sends the same value to the node from getNode(), and
 * calls ZYUIUtils.updateSticker(this). The position and direction setters write into the existing
 * Point3F objects, which start as null, so createLightNode must have run first.
 */
package com.zy.gpunodeslib;

import android.graphics.RectF;

public class ZYSpotLight extends ZYLight {

    public Point3F position = null;
    public Point3F direction = null;
    public float innerAngle;
    public float outerAngle;
    public float reduce;


    public ZYSpotLight(RectF frame) {
        super(frame);
    }

    @Override
    public long createLightNode(RectF frame){
        long n = ZYNativeLib.createSpotLight();
        // One three-float buffer serves both reads: position is copied into its own Point3F before
        // the direction read overwrites the buffer.
        float[]outData=new float[3];
        ZYNativeLib.spotLightGetPosition(n,outData);
        position=new Point3F(outData[0],outData[1],outData[2]);
        ZYNativeLib.spotLightGetDirection(n,outData);
        direction=new Point3F(outData[0],outData[1],outData[2]);
        innerAngle = ZYNativeLib.spotLightGetInnerAngle(n);
        outerAngle = ZYNativeLib.spotLightGetOuterAngle(n);
        reduce = ZYNativeLib.spotLightGetReduce(n);

        return n;
    }

    //修改聚光灯方向，x,y,z描述一个向量
    public void setDirection(float x, float y, float z){
        direction.x=x;
        direction.y=y;
        direction.z=z;
        ZYNativeLib.spotLightSetDirection(getNode(),x,y,z);
        ZYUIUtils.updateSticker(this);
    }


    //设置聚光灯内锥夹角
    public void setInnerAngle(float innerAngle){
        this.innerAngle=innerAngle;
        ZYNativeLib.spotLightSetInnerAngle(getNode(),innerAngle);
        ZYUIUtils.updateSticker(this);
    }
    //设置聚光灯外锥夹角
    public void setOuterAngle(float outerAngle){
        this.outerAngle=outerAngle;
        ZYNativeLib.spotLightSetOuterAngle(getNode(),outerAngle);
        ZYUIUtils.updateSticker(this);
    }


    //修改聚光灯所在位置
    public void setPosition(float x, float y, float z){
        position.x=x;
        position.y=y;
        position.z=z;
        ZYNativeLib.spotLightSetPosition(getNode(),x,y,z);
        ZYUIUtils.updateSticker(this);
    }
    //设置聚光灯的衰减值
    public void setReduce(float reduce){
        this.reduce=reduce;
        ZYNativeLib.spotLightSetReduce(getNode(),reduce);
        ZYUIUtils.updateSticker(this);
    }

    //修改聚光灯方向，x,y,z描述一个向量
    public void setDirection(Point3F p){
        direction.x=p.x;
        direction.y=p.y;
        direction.z=p.z;
        ZYNativeLib.spotLightSetDirection(getNode(),p.x,p.y,p.z);
        ZYUIUtils.updateSticker(this);
    }

    //修改聚光灯所在位置
    public void setPosition(Point3F p){
        position.x=p.x;
        position.y=p.y;
        position.z=p.z;
        ZYNativeLib.spotLightSetPosition(getNode(),p.x,p.y,p.z);
        ZYUIUtils.updateSticker(this);
    }



}
