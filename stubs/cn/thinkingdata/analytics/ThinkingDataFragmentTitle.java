// Stand-in for ThinkingData's @ThinkingDataFragmentTitle: the page title a fragment reports.
package cn.thinkingdata.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ThinkingDataFragmentTitle {
    String title() default "";
}
