/*
 * Configures Spring MVC for the API. JSON bodies are written with FastJson, and every handler
 * exception becomes an ApiResult sent with HTTP 200. Outside the dev and test profiles, a
 * SignInterceptor checks request signatures on all but a few paths. The exception resolver hands
 * each result to responseResult, so clients get a JSON body with a result code instead of a
 * servlet error page.
 */
package com.zennerel.configurer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.config.FastJsonConfig;
import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter4;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ApiResultCode;
import com.zennerel.core.ServiceException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.NoHandlerFoundException;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * 本类可以覆盖 WebMvcConfigurationSupport，也可以覆盖 WebMvcConfigurerAdapter
 * 覆盖 WebMvcConfigurationSupport 的方式会导致默认配置文件全部失效，需要手动添加全部配置
 * 建议采用覆盖 WebMvcConfigurerAdapter 的方式
 */
@Configuration
public class WebMvcConfigurer extends WebMvcConfigurerAdapter {
    private final Logger logger = LoggerFactory.getLogger(WebMvcConfigurer.class);

    /**
     * Holds the active profile name, which addInterceptors compares with dev and test; if several
     * profiles are active, the comma-joined value matches neither.
     */
    @Value("${spring.profiles.active}")
    private String env;//当前激活的配置文件

    @Resource
    private SignInterceptor signInterceptor;

    /**
     * 使用阿里 FastJson 作为JSON MessageConverter
     */
    @Override
    public void configureMessageConverters(List<HttpMessageConverter<?>> converters) {

        // The converter is appended after any converters already in the list, so its priority
        // depends on what was registered earlier.
        FastJsonHttpMessageConverter4 converter = new FastJsonHttpMessageConverter4();

        FastJsonConfig config = new FastJsonConfig();
        // With these features, null map entries are kept, null strings are written as "" and null
        // numbers as 0, so a client sees {"count":0} instead of a missing or null field.
        config.setSerializerFeatures(
                // 保留 map 空的字段
                SerializerFeature.WriteMapNullValue,
                // string 为null
                SerializerFeature.WriteNullStringAsEmpty,
                // number 为 null
                SerializerFeature.WriteNullNumberAsZero
        );

        converter.setFastJsonConfig(config);
        converter.setDefaultCharset(Charset.forName("UTF-8"));
        converters.add(converter);

    }

    /**
     * Commons FileUpload parses multipart requests (spring.servlet.multipart is disabled for it)
     */
    @Bean
    public CommonsMultipartResolver multipartResolver() {
        return new CommonsMultipartResolver();
    }

    /**
     * 统一异常处理
     */
    @Override
    public void configureHandlerExceptionResolvers(List<HandlerExceptionResolver> exceptionResolvers) {
        // The resolver writes the response itself and returns an empty ModelAndView, which tells
        // Spring the exception is handled and no view should be rendered.
        exceptionResolvers.add(new HandlerExceptionResolver() {
            public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception e) {
                ApiResult result = new ApiResult();
                // 业务失败的异常，如“账号或密码错误”
                if (e instanceof ServiceException) {
                    // Business failures are logged at info level with only the message and no
                    // stack trace, and that message is passed to the client unchanged.
                    result.setCode(ApiResultCode.FAIL).setMessage(e.getMessage());
                    logger.info(e.getMessage());
                }
                // 404
                else if (e instanceof NoHandlerFoundException) {
                    result.setCode(ApiResultCode.NOT_FOUND).setMessage("接口 [" + request.getRequestURI() + "] 不存在");
                }
                // 缺少必要参数
                else if (e instanceof ServletException) {
                    result.setCode(ApiResultCode.FAIL).setMessage(e.getMessage());
                }
                else {
                    // Any other exception shows the client only a generic message naming the URI,
                    // while the log gets the full stack trace.
                    result.setCode(ApiResultCode.INTERNAL_SERVER_ERROR).setMessage("接口 [" + request.getRequestURI() + "] 内部错误，请联系管理员");
                    String message;
                    if (handler instanceof HandlerMethod) {
                        HandlerMethod handlerMethod = (HandlerMethod) handler;
                        // When the handler is a controller method, the log line also names its
                        // bean class and method, for example the controller class and "getInfo",
                        // followed by the exception message.
                        message = String.format("接口 [%s] 出现异常，方法：%s.%s，异常摘要：%s",
                                request.getRequestURI(),
                                handlerMethod.getBean().getClass().getName(),
                                handlerMethod.getMethod().getName(),
                                e.getMessage());
                    } else {
                        message = e.getMessage();
                    }
                    logger.error(message, e);
                }
                responseResult(response, result);
                return new ModelAndView();
            }
        });
    }

    @Override
    public void addCorsMappings(CorsRegistry registry) {
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // dev test 环境不校验签名
        if ("dev".equals(env) || "test".equals(env)) {
            // Returning early leaves the registry untouched, so dev and test requests pass through
            // with no signature check.
            return;
        }
        // 除 /test、/cache 及支付回调接口外，其它接口都校验签名
        registry.addInterceptor(signInterceptor).addPathPatterns("/**")
                .excludePathPatterns("/test/**")
                .excludePathPatterns("/cache/**")
                .excludePathPatterns("/tradeOrder/alipayAsyncNotice/**")
                .excludePathPatterns("/tradeOrder/weixinNotice/**");

        super.addInterceptors(registry);
    }

    /**
     * 返回结果
     */
    private void responseResult(HttpServletResponse response, ApiResult result) {
        // Status 200 is always set, so the success or failure of a call is carried only by the
        // ApiResult code.
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-type", "application/json;charset=UTF-8");
        response.setStatus(200);
        try {
            response.getWriter().write(JSON.toJSONString(result));
        } catch (IOException ex) {
            // If the write fails, only the message is logged, and the client may receive an empty
            // body.
            logger.error(ex.getMessage());
        }
    }
}
