package eu.briveza.telegraf.test;

import eu.briveza.telegraf.file.FileParser;
import eu.briveza.telegraf.file.FileViewer;
import eu.briveza.telegraf.file.FileWriter;

import java.util.Arrays;

public final class MainTest {

    public static void main(String args[]) {
        System.out.println("*****  INICIO DEL PROCESO *****\n");

        // A single try covers every step, so the first exception skips all later steps, including
        // the write back to the input path.
        try {
            //ARCHIVO PARA LEER
            String FILE_NAME = "C:\\D\\telegraf.conf";
            // GENERO EL OBJETO FILEPARSER
            FileParser fileParser = new FileParser(FILE_NAME);

            //DUPLICA EL BLOQUE DE UN PLUGIN
            fileParser.duplicatePlugin("inputs.ping");
            // Both duplicate calls run before the indexed changes below, which address blocks 2
            // and 3 of inputs.ping.
            fileParser.duplicatePlugin("inputs.ping");
            //CAMBIA EL VALOR DE UNA PROPIEDAD EN TODOS LOS BLOQUES DE UN PLUGIN
            fileParser.changePropertyValue("inputs.ping", "count", "3");
            //CAMBIA EL VALOR DE UNA PROPIEDAD EN UNA DETERMINADO BLOQUES DE UN PLUGIN
            fileParser.changePropertyValue("inputs.ping", 2, "timeout", "1.5");
            //CAMBIA LOS VALORES DE UNA PROPIEDAD DE UN PLUGIN EN UN DETERMINADO BLOQUE. EN ESTE CASO URL
            String[] codigos = {"www.google.com", "www.google.es", "www.google.ie"};
            // Arrays.asList gives a fixed-size list view of the array.
            fileParser.changePropertyValues("inputs.ping", 3, "urls", Arrays.asList(codigos));
            //BORRA TODOS LOS BLOQUES DE PLUGIN QUE CONTENGAN LA CADENA. EN ESTE CASO LOS QUE SEAN PING
            fileParser.deletePlugin("inputs.ping");
            //BORRA EL BLOQUE INDICADO DEL PLUGIN
            fileParser.deletePlugin("inputs.ping", 2);
            //RECORRO EL DOCUMENTO
            FileViewer.viewDocumentConsole(fileParser.getDocument());
            // GUARDO EL ARCHIVO PARÁMETRO
            FileWriter.writeFile(FILE_NAME, fileParser.getDocument());
            //RECORRO EL DOCUMENTO
            FileViewer.viewDocumentConsole(fileParser.getDocument());

        } catch (Exception e) {
            // The exception is only printed, so main still ends normally.
            e.printStackTrace();
        }
        System.out.println("\n*****  FIN DEL PROCESO *****");
    }
}
