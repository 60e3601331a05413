/*
 * Spring configuration that loads DAO bean definitions from an XML file on the classpath and
 * exposes one INpsaDaoService bean backed by NpsaDaoServiceImpl.
 */
package esac.archive.npsa.persistence.dao.util;

import esac.archive.npsa.persistence.INpsaDaoService;
import esac.archive.npsa.persistence.NpsaDaoServiceImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

@Configuration
@ImportResource("classpath:esac/archive/npsa/persistence/spring-dao-config.xml")
public class ServerConfig {

	/**
	 * Registered under the method name daoService with default singleton scope, so every injection
	 * point shares one instance.
	 */
	@Bean
	public INpsaDaoService daoService(){
		return new NpsaDaoServiceImpl();
	}
	
}
