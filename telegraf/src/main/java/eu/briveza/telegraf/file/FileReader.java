/*
 * Parses a telegraf.conf-style text file into a Document of Plugin objects. readFile loads all
 * lines into a list, then scans them for the section headers held in pluginMap. Each matching
 * header creates the mapped Plugin class by reflection, and that plugin's predeclared KeyValuePair
 * entries are filled by searching forward from the header for "key = value" lines, which may be
 * commented out with "# ". Matched lines are split by splitLine into pre-comment, value and
 * post-comment, and a value of ''' is joined with the lines after it.
 */
package eu.briveza.telegraf.file;

import eu.briveza.telegraf.components.document.Document;
import eu.briveza.telegraf.components.document.KeyValuePair;
import eu.briveza.telegraf.components.document.Plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Class to load a telegraf.conf file. 
 */
public final class FileReader implements Serializable {

	private static final long serialVersionUID = 8707451571813201215L;

	/**
	 * Spaces on both sides are required: a line written "key=value" never matches the key pattern
	 * and never splits.
	 */
	private final String KEYVALUEPAIR_SEPARATOR = " = ";
	/**
	 * Any commented line must have a space after the mark. For a plugin header this means
	 * "#[[inputs.cpu]]" gets no pre-comment.
	 */
	private final String PRECOMMENT_SEPARATOR = "# ";
	private final String POSTCOMMENT_SEPARATOR = "# ";
	/**
	 * A value equal to exactly this text opens a block that readFile joins with the following
	 * lines up to the next line containing it.
	 */
	private final String MULTILINE_SEPARATOR = "'''";
	/**
	 * Placed between joined lines of a multiline value, so the result stays on one line of text.
	 */
	private final String MULTILINE_DATA_SEPARATOR ="|@|";
	/* A key starts its line after the indentation, the plugin's comment mark and its own; a help line starts with "##" */
	private final String KEYVALUEPAIR_LINE_START = "\\s*(#\\s+)?(#\\s*)?";

	/**
	 * Keys are header text searched for as plain substrings of each line. Values are fully
	 * qualified class names that readFile loads with Class.forName, instantiates through their
	 * no-argument constructor and casts to Plugin. A key contained inside another key would make
	 * the match depend on HashMap iteration order.
	 */
	private Map<String, String> pluginMap = new HashMap<String, String>();
	/**
	 * Constructor of the class
	 */
	public FileReader() {
		super();
		// The map must be filled before readFile runs, because readFile finds plugins only through
		// it.
		this.fillPluginMap();
	}
	
	public Map<String, String> getPluginMap() {
		return pluginMap;
	}

	/**
	 * Replaces the whole table used by later readFile calls; headers missing from the new map are
	 * skipped when reading.
	 */
	public void setPluginMap(Map<String, String> pluginMap) {
		this.pluginMap = pluginMap;
	}

	/**
	 * Fills the Map with pairs <'Plugin Name', 'Plugin Object Implementation'>
	 * 
	 */
	private void fillPluginMap() {
		// The two global sections use single brackets and the plugin sections double brackets,
		// exactly as they are written in the file. Both the input and the service input classes
		// are keyed under "[[inputs.*]]", so a new plugin is supported by adding its exact header
		// and implementing class here.
		pluginMap.put("[global_tags]", "eu.briveza.telegraf.components.global.GlobalGlobalTags");
		pluginMap.put("[agent]", "eu.briveza.telegraf.components.global.GlobalAgent");
		
		pluginMap.put("[[outputs.influxdb]]", "eu.briveza.telegraf.components.outputs.OutputsInfluxDB");
		pluginMap.put("[[outputs.amon]]", "eu.briveza.telegraf.components.outputs.OutputsAmon");
		pluginMap.put("[[outputs.amqp]]", "eu.briveza.telegraf.components.outputs.OutputsAMQP");
		pluginMap.put("[[outputs.cloudwatch]]", "eu.briveza.telegraf.components.outputs.OutputsCloudwatch");
		pluginMap.put("[[outputs.datadog]]", "eu.briveza.telegraf.components.outputs.OutputsDatadog");
		pluginMap.put("[[outputs.discard]]", "eu.briveza.telegraf.components.outputs.OutputsDiscard");
		pluginMap.put("[[outputs.elasticsearch]]", "eu.briveza.telegraf.components.outputs.OutputsElasticsearch");
		pluginMap.put("[[outputs.file]]", "eu.briveza.telegraf.components.outputs.OutputsFile");
		pluginMap.put("[[outputs.graphite]]", "eu.briveza.telegraf.components.outputs.OutputsGraphite");
		pluginMap.put("[[outputs.graylog]]", "eu.briveza.telegraf.components.outputs.OutputsGraylog");
		pluginMap.put("[[outputs.instrumental]]", "eu.briveza.telegraf.components.outputs.OutputsInstrumental");
		pluginMap.put("[[outputs.kafka]]", "eu.briveza.telegraf.components.outputs.OutputsKafka");
		pluginMap.put("[[outputs.kinesis]]", "eu.briveza.telegraf.components.outputs.OutputsKinesis");
		pluginMap.put("[[outputs.librato]]", "eu.briveza.telegraf.components.outputs.OutputsLibrato");
		pluginMap.put("[[outputs.mqtt]]", "eu.briveza.telegraf.components.outputs.OutputsMQTT");
		pluginMap.put("[[outputs.nats]]", "eu.briveza.telegraf.components.outputs.OutputsNATS");
		pluginMap.put("[[outputs.nsq]]", "eu.briveza.telegraf.components.outputs.OutputsNSQ");
		pluginMap.put("[[outputs.opentsdb]]", "eu.briveza.telegraf.components.outputs.OutputsOpenTSDB");
		pluginMap.put("[[outputs.prometheus_client]]", "eu.briveza.telegraf.components.outputs.OutputsPrometheusClient");
		pluginMap.put("[[outputs.riemann]]", "eu.briveza.telegraf.components.outputs.OutputsRiemann");
		pluginMap.put("[[outputs.riemann_legacy]]", "eu.briveza.telegraf.components.outputs.OutputsRiemannLegacy");
		pluginMap.put("[[outputs.socket_writer]]", "eu.briveza.telegraf.components.outputs.OutputsSocketWriter");
		
		pluginMap.put("[[processors.printer]]", "eu.briveza.telegraf.components.processor.ProcessorsPrinter");
		
		pluginMap.put("[[aggregators.minmax]]", "eu.briveza.telegraf.components.aggregator.AggregatorsMinMax");

		pluginMap.put("[[inputs.cpu]]", "eu.briveza.telegraf.components.inputs.InputsCPU");
		pluginMap.put("[[inputs.disk]]", "eu.briveza.telegraf.components.inputs.InputsDisk");
		pluginMap.put("[[inputs.diskio]]", "eu.briveza.telegraf.components.inputs.InputsDiskIO");
		pluginMap.put("[[inputs.kernel]]", "eu.briveza.telegraf.components.inputs.InputsKernel");
		pluginMap.put("[[inputs.mem]]", "eu.briveza.telegraf.components.inputs.InputsMem");
		pluginMap.put("[[inputs.processes]]", "eu.briveza.telegraf.components.inputs.InputsProcesses");
		pluginMap.put("[[inputs.swap]]", "eu.briveza.telegraf.components.inputs.InputsSwap");
		pluginMap.put("[[inputs.system]]", "eu.briveza.telegraf.components.inputs.InputsSystem");
		pluginMap.put("[[inputs.aerospike]]", "eu.briveza.telegraf.components.inputs.InputsAerospike");
		pluginMap.put("[[inputs.apache]]", "eu.briveza.telegraf.components.inputs.InputsApache");
		pluginMap.put("[[inputs.bcache]]", "eu.briveza.telegraf.components.inputs.InputsBcache");
		pluginMap.put("[[inputs.cassandra]]", "eu.briveza.telegraf.components.inputs.InputsCassandra");
		pluginMap.put("[[inputs.ceph]]", "eu.briveza.telegraf.components.inputs.InputsCeph");
		pluginMap.put("[[inputs.cgroup]]", "eu.briveza.telegraf.components.inputs.InputsCgroup");
		pluginMap.put("[[inputs.chrony]]", "eu.briveza.telegraf.components.inputs.InputsChrony");
		pluginMap.put("[[inputs.cloudwatch]]", "eu.briveza.telegraf.components.inputs.InputsCloudwatch");
		pluginMap.put("[[inputs.conntrack]]", "eu.briveza.telegraf.components.inputs.InputsConntrack");
		pluginMap.put("[[inputs.consul]]", "eu.briveza.telegraf.components.inputs.InputsConsul");
		pluginMap.put("[[inputs.couchbase]]", "eu.briveza.telegraf.components.inputs.InputsCouchbase");
		pluginMap.put("[[inputs.couchdb]]", "eu.briveza.telegraf.components.inputs.InputsCouchDB");
		pluginMap.put("[[inputs.disque]]", "eu.briveza.telegraf.components.inputs.InputsDisque");
		pluginMap.put("[[inputs.dmcache]]", "eu.briveza.telegraf.components.inputs.InputsDMCache");
		pluginMap.put("[[inputs.dns_query]]", "eu.briveza.telegraf.components.inputs.InputsDNSQuery");
		pluginMap.put("[[inputs.docker]]", "eu.briveza.telegraf.components.inputs.InputsDocker");
		pluginMap.put("[[inputs.dovecot]]", "eu.briveza.telegraf.components.inputs.InputsDovecot");
		pluginMap.put("[[inputs.elasticsearch]]", "eu.briveza.telegraf.components.inputs.InputsElasticsearch");
		pluginMap.put("[[inputs.exec]]", "eu.briveza.telegraf.components.inputs.InputsExec");
		pluginMap.put("[[inputs.filestat]]", "eu.briveza.telegraf.components.inputs.InputsFilestat");
		pluginMap.put("[[inputs.graylog]]", "eu.briveza.telegraf.components.inputs.InputsGraylog");
		pluginMap.put("[[inputs.haproxy]]", "eu.briveza.telegraf.components.inputs.InputsHAProxy");
		pluginMap.put("[[inputs.hddtemp]]", "eu.briveza.telegraf.components.inputs.InputsHDDTemp");
		pluginMap.put("[[inputs.http_response]]", "eu.briveza.telegraf.components.inputs.InputsHTTPResponse");
		pluginMap.put("[[inputs.httpjson]]", "eu.briveza.telegraf.components.inputs.InputsHTTPJSON");
		pluginMap.put("[[inputs.influxdb]]", "eu.briveza.telegraf.components.inputs.InputsInfluxDB");
		pluginMap.put("[[inputs.internal]]", "eu.briveza.telegraf.components.inputs.InputsInternal");
		pluginMap.put("[[inputs.interrupts]]", "eu.briveza.telegraf.components.inputs.InputsInterrupts");
		pluginMap.put("[[inputs.ipmi_sensor]]", "eu.briveza.telegraf.components.inputs.InputsIPMISensor");
		pluginMap.put("[[inputs.iptables]]", "eu.briveza.telegraf.components.inputs.InputsIPTables");
		pluginMap.put("[[inputs.jolokia]]", "eu.briveza.telegraf.components.inputs.InputsJolokia");
		pluginMap.put("[[inputs.kapacitor]]", "eu.briveza.telegraf.components.inputs.InputsKapacitor");
		pluginMap.put("[[inputs.kernel_vmstat]]", "eu.briveza.telegraf.components.inputs.InputsKernelVMStat");
		pluginMap.put("[[inputs.kubernetes]]", "eu.briveza.telegraf.components.inputs.InputsKubernetes");
		pluginMap.put("[[inputs.leofs]]", "eu.briveza.telegraf.components.inputs.InputsLeoFS");
		pluginMap.put("[[inputs.linux_sysctl_fs]]", "eu.briveza.telegraf.components.inputs.InputsLinuxSysCtlFS");
		pluginMap.put("[[inputs.lustre2]]", "eu.briveza.telegraf.components.inputs.InputsLustre2");
		pluginMap.put("[[inputs.mailchimp]]", "eu.briveza.telegraf.components.inputs.InputsMailChimp");
		pluginMap.put("[[inputs.memcached]]", "eu.briveza.telegraf.components.inputs.InputsMemCached");
		pluginMap.put("[[inputs.mesos]]", "eu.briveza.telegraf.components.inputs.InputsMesos");
		pluginMap.put("[[inputs.mongodb]]", "eu.briveza.telegraf.components.inputs.InputsMongoDB");
		pluginMap.put("[[inputs.mysql]]", "eu.briveza.telegraf.components.inputs.InputsMySQL");
		pluginMap.put("[[inputs.net]]", "eu.briveza.telegraf.components.inputs.InputsNet");
		pluginMap.put("[[inputs.net_response]]", "eu.briveza.telegraf.components.inputs.InputsNetResponse");
		pluginMap.put("[[inputs.netstat]]", "eu.briveza.telegraf.components.inputs.InputsNetStat");
		pluginMap.put("[[inputs.nginx]]", "eu.briveza.telegraf.components.inputs.InputsNginx");
		pluginMap.put("[[inputs.nsq]]", "eu.briveza.telegraf.components.inputs.InputsNSQ");
		pluginMap.put("[[inputs.nstat]]", "eu.briveza.telegraf.components.inputs.InputsNStat");
		pluginMap.put("[[inputs.ntpq]]", "eu.briveza.telegraf.components.inputs.InputsNTPQ");
		pluginMap.put("[[inputs.passenger]]", "eu.briveza.telegraf.components.inputs.InputsPassenger");
		pluginMap.put("[[inputs.phpfpm]]", "eu.briveza.telegraf.components.inputs.InputsPhpfpm");
		pluginMap.put("[[inputs.ping]]", "eu.briveza.telegraf.components.inputs.InputsPing");
		pluginMap.put("[[inputs.postgresql]]", "eu.briveza.telegraf.components.inputs.InputsPostgreSQL");
		pluginMap.put("[[inputs.postgresql_extensible]]", "eu.briveza.telegraf.components.inputs.InputsPostgreSQLExtensible");
		pluginMap.put("[[inputs.powerdns]]", "eu.briveza.telegraf.components.inputs.InputsPowerDNS");
		pluginMap.put("[[inputs.procstat]]", "eu.briveza.telegraf.components.inputs.InputsProcStat");
		pluginMap.put("[[inputs.prometheus]]", "eu.briveza.telegraf.components.inputs.InputsPrometheus");
		pluginMap.put("[[inputs.puppetagent]]", "eu.briveza.telegraf.components.inputs.InputsPuppetAgent");
		pluginMap.put("[[inputs.rabbitmq]]", "eu.briveza.telegraf.components.inputs.InputsRabbitMQ");
		pluginMap.put("[[inputs.raindrops]]", "eu.briveza.telegraf.components.inputs.InputsRaindrops");
		pluginMap.put("[[inputs.redis]]", "eu.briveza.telegraf.components.inputs.InputsRedis");
		pluginMap.put("[[inputs.rethinkdb]]", "eu.briveza.telegraf.components.inputs.InputsRethinkDB");
		pluginMap.put("[[inputs.riak]]", "eu.briveza.telegraf.components.inputs.InputsRiak");
		pluginMap.put("[[inputs.sensors]]", "eu.briveza.telegraf.components.inputs.InputsSensors");
		pluginMap.put("[[inputs.snmp]]", "eu.briveza.telegraf.components.inputs.InputsSNMP");
		pluginMap.put("[[inputs.sqlserver]]", "eu.briveza.telegraf.components.inputs.InputsSQLServer");
		pluginMap.put("[[inputs.sysstat]]", "eu.briveza.telegraf.components.inputs.InputsSysStat");
		pluginMap.put("[[inputs.trig]]", "eu.briveza.telegraf.components.inputs.InputsTrig");
		pluginMap.put("[[inputs.twemproxy]]", "eu.briveza.telegraf.components.inputs.InputsTwemproxy");
		pluginMap.put("[[inputs.varnish]]", "eu.briveza.telegraf.components.inputs.InputsVarnish");
		pluginMap.put("[[inputs.zfs]]", "eu.briveza.telegraf.components.inputs.InputsZFS");
		pluginMap.put("[[inputs.zookeeper]]", "eu.briveza.telegraf.components.inputs.InputsZookeeper");

		pluginMap.put("[[inputs.amqp_consumer]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsAMQPConsumer");
		pluginMap.put("[[inputs.http_listener]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsHTTPListener");
		pluginMap.put("[[inputs.kafka_consumer]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsKafkaConsumer");
		pluginMap.put("[[inputs.logparser]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsLogparser");
		pluginMap.put("[[inputs.mqtt_consumer]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsMQTTConsumer");
		pluginMap.put("[[inputs.nats_consumer]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsNATSConsumer");
		pluginMap.put("[[inputs.nsq_consumer]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsNSQConsumer");
		pluginMap.put("[[inputs.socket_listener]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsSocketListener");
		pluginMap.put("[[inputs.statsd]]" , "eu.briveza.telegraf.components.serviceinputs.ServiceInputsStatsd");
		pluginMap.put("[[inputs.tail]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsTail");
		pluginMap.put("[[inputs.tcp_listener]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsTCPListener");
		pluginMap.put("[[inputs.udp_listener]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsUDPListener");
		pluginMap.put("[[inputs.webhooks]]", "eu.briveza.telegraf.components.serviceinputs.ServiceInputsWebhooks");
	}
	

	/**
	 * Reads a file and builds a document from its content
	 * 
	 * @param fileName - Name of the file to be read
	 * @param isAbsolutePath - Flag that indicates if the file path is absolute or relative
	 * 
	 * @return A Document that has been build from the file content.
	 * 
	 */
	public Document readFile(String fileName, boolean isAbsolutePath) throws InstantiationException, IllegalAccessException, ClassNotFoundException, IOException {
		
		// Holds, per plugin simple name, the index most recently given out, so repeated sections
		// of one kind are numbered in file order within a single call.
		Map<String, Integer> indexMap = new HashMap<String, Integer>();
		/* pluginSimpleName is the auxiliary variable to store the simple name of the current plugin */
		String pluginSimpleName = null;
		/* The Document that is going to be return */
		Document document = new Document();

		// Both loaders read every line with the platform default charset and keep the lines
		// untrimmed, so later checks such as startsWith("# ") see the original indentation.
		List<String> fileContent = isAbsolutePath ? loadFileToListFromAbsolutePath(fileName) : loadFileToListFromRelativePath(fileName);
		
		// An empty file returns a Document with no plugins.
		if (!fileContent.isEmpty()) {
			int len = fileContent.size();

			/* Iterates over every line of the File */
			for (int i = 0; i < len; i++) {
				
				String line = fileContent.get(i);
				
				// HashMap iteration order is unspecified. Because of the break below, at most one
				// plugin is created per line, namely the first key found in that order.
				for (String key : this.pluginMap.keySet()) {

					// A substring test, so indented headers and commented headers such as "#
					// [[inputs.cpu]]" are both recognised.
					if (line.indexOf(key) != -1) {

						/* Instantiates the correspondent Plugin object, specified on the pluginMap */
						Plugin plugin = (Plugin) Class.forName(this.pluginMap.get(key))
																			.newInstance();
						
						/* Sets the PluginSimpleName to know what plugin it has to be found inside the Document
						 * and set the correct index
						 */ 
						pluginSimpleName = plugin.getName()
																 .getSimpleName();
						
						// The first plugin of a kind keeps the index it was created with. Each
						// later one gets the previous value plus one: if the first [[inputs.cpu]]
						// reports 0, the second is set to 1 and the third to 2.
						if (!indexMap.containsKey(pluginSimpleName)) {
							indexMap.put(pluginSimpleName, plugin.getIndex());
						} else {
							int newIndex = indexMap.get(pluginSimpleName)
																			.intValue() + 1;

							indexMap.put(pluginSimpleName, newIndex);
							plugin.setIndex(newIndex);
						}

						/* Sets the preComment of the Plugin */
						plugin.getName()
									.setPreComment(this.getObjectPreComment(line));
						
						// Only the keys the plugin declares are looked up; other keys in the file
						// are ignored, and a key that is not found keeps whatever value the plugin
						// already had.
						List<KeyValuePair> kvList = plugin.getKeyValuePairList();
						
						for (KeyValuePair kv: kvList) {

							// The search starts after line i. Since i moves forward below, the
							// top-level keys of a plugin must appear in the file in the same order
							// as in kvList.
							int index = searchKeyValuePairIndex(fileContent, kv.getKey(), kv.getParentSubtableName(), kv.getParentSubtableFullName(), i);

							if (index != -1) {

								String kvLine = fileContent.get(index);

								/* Removes the leading comment mark of a commented plugin, otherwise the surrounding whitespace */
								kvLine = plugin.getName().getPreComment() != null && kvLine.startsWith(PRECOMMENT_SEPARATOR) ? kvLine.substring(2) : kvLine.trim();

								// For example, "# interval = \"10s\" # every 10 s" gives the
								// pre-comment "# ", the value "\"10s\"" and the post-comment "#
								// every 10 s".
								String[] splittedLine = splitLine(kvLine);

								/* Sets the values of the splittedLine to the keyValuePair */
								kv.setPreComment(splittedLine[0]);
								kv.setValue(splittedLine[1]);
								kv.setPostComment(splittedLine[2]);

								/**
								 * If the value matches MULTILINE_SEPARATOR ("'''")
								 * then the keyValuePair value is multiline and all the
								 * following lines up to the closing separator are joined
								 */
								if (splittedLine[1].equals(MULTILINE_SEPARATOR)) {
									// For the lines "urls = '''", "a", "b", "'''" the stored value
									// becomes "'''|@|a|@|b'''". The text of the closing line is
									// not kept, only the separator appended after the loop.
									StringBuffer multilineString = new StringBuffer(splittedLine[1]);
									int multilineIndex = index+1;
									String multiline = fileContent.get(multilineIndex);
									while (multiline.indexOf(MULTILINE_SEPARATOR) == -1) {
										// Inside a commented plugin, the plugin's own leading "# "
										// is removed first, the same way it is for the key line.
										multiline = plugin.getName().getPreComment() != null && multiline.startsWith(PRECOMMENT_SEPARATOR) ? multiline.substring(2) : multiline;
										// When the key itself was commented, everything up to and
										// including the next "#" is also dropped. indexOf returns
										// -1 when there is none, which makes substring(0) keep the
										// whole line.
										multiline = splittedLine[0] != null ? multiline.substring(multiline.indexOf(PRECOMMENT_SEPARATOR)+1).trim() : multiline.trim();
										multilineString.append(MULTILINE_DATA_SEPARATOR + multiline);

										multilineIndex++;
										multiline = fileContent.get(multilineIndex);
									}

									kv.setValue(multilineString.append(MULTILINE_SEPARATOR).toString());
								}

								/**
								 * We have to change the startIndex of the file based on what kind of
								 * key-value it has (general or belongs to a subtable)
								 * We consider that all of the keys from a subtable are consecutive inside the file
								 */
								if (kv.getParentSubtableName() == null) {
									// Moving i to the key line makes the next top-level key search
									// start after it, and the outer loop's i++ then resumes header
									// scanning on the following line. Subtable keys leave i
									// unchanged, so a subtable's keys are searched from the header
									// again.
									i = index;
								}
							}
						}
						// Added even if none of its keys were found, so a header alone still
						// yields a plugin.
						document.getPluginList().add(plugin);
						break;
					}
				}
			}

			return document;
		}

		return document;
	}
	
	/**
	 * Loads the file to a List<String> specified on the Absolute Path
	 * 
	 * @param fileName - Name of the file to be read
	 * 
	 * @return a List containing the file content
	 */
	private List<String> loadFileToListFromAbsolutePath(String fileName) throws IOException {
		
		List<String> result = new ArrayList<String>();
		BufferedReader bufferedReader = null;		
		String line = null;
		
		try {
			// The name is qualified because this class is also named FileReader and would
			// otherwise shadow java.io.FileReader.
			bufferedReader = new BufferedReader(new java.io.FileReader(new File(fileName)));
			while((line = bufferedReader.readLine()) != null ) {
				result.add(line);
			}
			
			// The finally block runs before the list is returned and also when reading throws, so
			// the reader is closed either way while the IOException still propagates.
			return result;

		} finally {
			if (bufferedReader != null) {
				bufferedReader.close();
			}
		}
	}
	
	
	/**
	 * Loads the file to a List<String> specified on the Relative Path
	 * 
	 * @param fileName - Name of the file to be read
	 * 
	 * @return a List containing the file content
	 */
	private List<String> loadFileToListFromRelativePath(String fileName) throws IOException {
		List<String> result = new ArrayList<String>();

		InputStream inputStream = null;
		BufferedReader bufferedReader = null;		
		
		String line = null;
				
		try {
			// FileInputStream resolves a relative name against the process working directory.
			inputStream = new FileInputStream(fileName);
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			
			while((line = bufferedReader.readLine()) != null ) {
				result.add(line);
			}
			
			return result;

		} finally {
			// Closing the BufferedReader also closes the wrapped stream, so the later close of
			// inputStream acts on a stream that is already closed.
			if (bufferedReader != null) {
				bufferedReader.close();
			}
			
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}
	
	
	/**
	 * Returns the pre-comment of the line
	 * Assumes that the line could be a concatenation of the preComment plus the plugin name between brackets
	 * 
	 * @return pre-comment
	 */
	private String getObjectPreComment(String line) {
		// Only "# " in the first column counts: "  # [[inputs.cpu]]" and "#[[inputs.cpu]]" both
		// yield null, and the plugin is then treated as uncommented.
		return line.startsWith(PRECOMMENT_SEPARATOR) ? PRECOMMENT_SEPARATOR : null;
	}
	
	/**
	 * Returns the index in the File where the keyValuePair is located
	 * 
	 * @return index position of the key returned, if not found return -1
	 */
	private int searchKeyValuePairIndex(List<String> fileContent, String key, String parentSubtableName, String parentSubtableFullName, int startIndex) {

		int len = fileContent.size();
		String lineAux;
		// The key plus " = " is quoted and the whole line must match, so "  # # urls = [x]"
		// matches the key urls. A line starting with "##" never matches, because the first group
		// needs whitespace after its "#" and the second leaves a "#" before the key.
		Pattern keyLine = Pattern.compile(KEYVALUEPAIR_LINE_START + Pattern.quote(key + KEYVALUEPAIR_SEPARATOR) + ".*");

		/* The search ends at the next top-level section header */
		for (int end = startIndex + 1; end < len; end++) {
			// Limits the search to the current section: it ends at the first later line starting
			// with "[" or "# [". Indented subtable headers do not start with "[" and so stay
			// inside the section.
			if (fileContent.get(end).startsWith("[") || fileContent.get(end).startsWith(PRECOMMENT_SEPARATOR + "[")) {
				len = end;
				break;
			}
		}

		for (int i = startIndex + 1; i < len; i++) {
			String line = fileContent.get(i);

			/* Search by subtables */
			if (parentSubtableFullName != null) {

				// Skips ahead to the first line containing the subtable's full name and then takes
				// the first matching key line from there to the section end. The subtable header
				// must appear before its keys.
				int auxIndex = i;
				
				/* Search the index of the SubtableParentName */
				while (auxIndex < len && fileContent.get(auxIndex)
																															.indexOf(parentSubtableFullName) == -1) {
					auxIndex++;
				}

				/* Search after the index of the keyValuePair */
				while (auxIndex < len) {
					
					lineAux = fileContent.get(auxIndex);

					if (keyLine.matcher(lineAux).matches()) {
						return auxIndex;
					}
					
					auxIndex++;
				}
			} else {

				// Top-level keys take the first matching line, so if the same key appears twice in
				// a section, the first one wins.
				if (keyLine.matcher(line).matches()) {
					return i;
				}
			}
		}

		return -1;
	}
	
	
	/**
	 * Splits a key pair line into (preComment, value, postComment)
	 * a)	Splits the line by the separator ' = '
	 * b)	Checks if the first element starts with the pre-comment separator
	 * c)	Separates the second element between value and postComment
	 */
	private String[] splitLine(String line) {

		String[] result = new String[3];
		// " = " holds no regex metacharacters, so the split is literal. Only the pieces before the
		// first and second separator are used.
		String[] array = line.split(KEYVALUEPAIR_SEPARATOR);

		if (array != null) {
			// The check uses the trimmed "#", so both "# key" and "#key" give the pre-comment "#
			// ".
			result[0] = array[0].trim()
																		.startsWith(PRECOMMENT_SEPARATOR.trim()) ? PRECOMMENT_SEPARATOR : null;

			// The index is taken in the trimmed text, and both substrings below are cut from that
			// same trimmed text so the positions line up.
			int postCommentIndex = array[1].trim()
																			.indexOf(POSTCOMMENT_SEPARATOR);

			if (postCommentIndex != -1) {
				result[1] = array[1].trim()
																.substring(0, postCommentIndex).trim();

				// The post-comment keeps its leading "# ", for example "# every 10 s".
				result[2] = array[1].trim()
																.substring(postCommentIndex);
			} else {
				// Without a trailing comment, result[2] stays null.
				result[1] = array[1].trim();
			}
		}

		return result;
	}
}
