/*
 * Starts the whole application on a random port and checks GET /jvm over HTTP.
 */
package com.example.demo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

/**
 * Relative URLs in TestRestTemplate resolve against the random port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class jvmCheckControllerTest {
    @Autowired
    TestRestTemplate rest;

    @Test
    void jvm(){
        //启动整个服务后通过HTTP查询jvm信息
        ResponseEntity<Map> r=rest.getForEntity("/jvm",Map.class);
        assertEquals(200,r.getStatusCode().value());
        // The server runs in this test's JVM, so vm_name must match the local property.
        assertEquals(System.getProperty("java.vm.name"),r.getBody().get("vm_name"));
        // Only key presence is checked, because uptime and memory values vary between calls.
        for(String k:"vm_version vm_vendor up_time input_arguments library_path class_path heap_init_memory heap_max_memory heap_used_memory nonheap_init_memory nonheap_max_memory nonheap_used_memory freeMemory totalMemory maxMemory".split(" "))
            assertTrue(r.getBody().containsKey(k),k);
    }
}
