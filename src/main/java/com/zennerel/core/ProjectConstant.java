/*
 * Derives the project's package names from one base package, so changing BASE_PACKAGE moves all
 * the others; for example, SERVICE_IMPL_PACKAGE becomes com.zennerel.service.impl.
 */
package com.zennerel.core;

/**
 * 项目中的常量

 */
public final class ProjectConstant {

    public static final String BASE_PACKAGE = "com.zennerel";//项目基础包名称，根据自己公司的项目修改
    public static final String MODEL_PACKAGE = BASE_PACKAGE + ".model";//Model所在包
    public static final String MAPPER_PACKAGE = BASE_PACKAGE + ".dao";//Mapper所在包
    public static final String SERVICE_PACKAGE = BASE_PACKAGE + ".service";//Service所在包
    public static final String SERVICE_IMPL_PACKAGE = SERVICE_PACKAGE + ".impl";//ServiceImpl所在包
    public static final String CONTROLLER_PACKAGE = BASE_PACKAGE + ".web";//Controller所在包
    /**
     * Resolves to com.zennerel.core.Mapper, the generic mapper interface, so it must match that
     * interface's real package.
     */
    public static final String MAPPER_INTERFACE_REFERENCE = BASE_PACKAGE + ".core.Mapper";//Mapper插件基础接口的完全限定名
}
