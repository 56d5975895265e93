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
@MapperScan(basePackages = ProjectConstant.MAPPER_PACKAGE, markerInterface = com.zennerel.core.Mapper.class)
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
