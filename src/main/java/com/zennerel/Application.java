/*
 * Starts the Spring Boot application with caching and Dubbo turned on. The mapper scan makes
 * selective writes check only for null, reads MySQL auto-increment keys back after insert, and
 * wraps keyword column names in backticks.
 */
package com.zennerel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

import com.alibaba.dubbo.config.spring.context.annotation.EnableDubbo;
import com.zennerel.core.ProjectConstant;

import tk.mybatis.spring.annotation.MapperScan;

@SpringBootApplication
@EnableCaching
@EnableDubbo
@MapperScan(basePackages = ProjectConstant.MAPPER_PACKAGE, properties = {"mappers=" + ProjectConstant.MAPPER_INTERFACE_REFERENCE, "notEmpty=false", "IDENTITY=MYSQL", "wrapKeyword=`{0}`"})
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
