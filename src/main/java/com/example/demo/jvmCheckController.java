/*
 * Answers GET requests on the "jvm" path with a map of the running JVM's name, version, vendor,
 * uptime, launch arguments, paths, and heap, non-heap and Runtime memory figures.
 */
package com.example.demo;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.lang.management.RuntimeMXBean;
import java.util.HashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 程序启动后查询是否读到了jvm的环境信息
 **/
@RestController
public class jvmCheckController {
    @GetMapping("jvm")
    public HashMap jvm(){
        //JVM各参数的使用情况
        RuntimeMXBean rt= ManagementFactory.getRuntimeMXBean();
        HashMap<String,Object> hashMap=new HashMap<String, Object>();
        hashMap.put("vm_name",rt.getVmName());
        hashMap.put("vm_version",rt.getVmVersion());
        hashMap.put("vm_vendor",rt.getVmVendor());
        // Dividing the uptime in milliseconds by a float gives fractional hours: 5400000 ms
        // becomes 1.5, sent as "1.5hours" with no space.
        hashMap.put("up_time",rt.getUptime()/3600000f+"hours");
        hashMap.put("input_arguments",rt.getInputArguments());
        hashMap.put("library_path",rt.getLibraryPath());
        hashMap.put("class_path",rt.getClassPath());
        MemoryUsage memoryUsage=ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
        // Integer division truncates to whole mebibytes: 268435456 bytes gives "256M", and
        // anything under 1048576 bytes shows as "0M".
        hashMap.put("heap_init_memory",memoryUsage.getInit()/(1024*1024)+"M");
        hashMap.put("heap_max_memory",memoryUsage.getMax()/(1024*1024)+"M");
        hashMap.put("heap_used_memory",memoryUsage.getUsed()/(1024*1024)+"M");
        //非堆内存
        MemoryUsage nonHeapUsage=ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage();
        hashMap.put("nonheap_init_memory",nonHeapUsage.getInit()/(1024*1024)+"M");
        // MemoryUsage reports -1 when no maximum is defined, and -1/1048576 truncates to 0, so
        // that case appears as "0M".
        hashMap.put("nonheap_max_memory",nonHeapUsage.getMax()/(1024*1024)+"M");
        hashMap.put("nonheap_used_memory",nonHeapUsage.getUsed()/(1024*1024)+"M");
        // The Runtime figures describe the heap as seen by the JVM, so they sit alongside the heap
        // MemoryUsage values above.
        hashMap.put("freeMemory", Runtime.getRuntime().freeMemory()/(1024*1024)+"M");
        hashMap.put("totalMemory",Runtime.getRuntime().totalMemory()/(1024*1024)+"M");
        hashMap.put("maxMemory",Runtime.getRuntime().maxMemory()/(1024*1024)+"M");
        return hashMap;
    }
}
